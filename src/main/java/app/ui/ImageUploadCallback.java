/*
 * Listens to an image uploader and turns its notifications into one UploadResult2 for a suspended
 * ImageUploadTask. Notification 6 appends the uploaded key, and once the count of collected keys
 * equals the expected count it resumes with the key list. Notifications 2 and 7 cancel the
 * uploader and resume with the error code and a message. Notification 1 launches a progress update
 * on the task's coroutine scope. onLog forwards uploader log lines to the task's info log.
 */
package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import java.util.List;

public final class ImageUploadCallback implements ImageUploadListener7 {
    public final Continuation<UploadResult2> continuation;
    /**
     * Only this list's size matters here, as the target count that triggers the success resume.
     */
    public final List<String> expectedKeys;

    public final ImageUploadTask task;
    /**
     * Grows by one entry per notification 6 and becomes the payload of the success result.
     */
    public final List<String> uploadedKeys;
    public final AIGCAvatarUploader uploadHandle;

    public ImageUploadCallback(List list, List list2, ImageUploadTask imageUploadTask, CancellableContinuation cancellableContinuation, AIGCAvatarUploader aIGCAvatarUploader) {
        this.uploadedKeys = list;
        this.expectedKeys = list2;
        this.task = imageUploadTask;
        this.continuation = cancellableContinuation;
        this.uploadHandle = aIGCAvatarUploader;
    }

    @Override
    public final void onLog(int code, int logid, String msg) {
        task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on Log: ").append(code).append(' ').append(logid).append(' ').append(msg)));
    }

    @Override
    public final void onUploadNotify(int what, long arg2, AbstractImageUploader.ImageUploadInfo info) {
        ToolsLog.log(LogTag2.IMAGE_UPLOAD, "ImageUploadTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("uploader notify: what = ").append(info)));
        if (what == 6) {
            List<String> list = this.uploadedKeys;
            String mImageToskey;
            // A missing info or key still appends an empty string, so the count advances toward
            // completion.
            if (info == null || (mImageToskey = info.getMImageToskey()) == null) {
                mImageToskey = "";
            }
            list.add(mImageToskey);
            // The check is for exact equality: with 3 expected keys, the third notification 6
            // triggers the resume.
            if (this.uploadedKeys.size() == this.expectedKeys.size()) {
                this.task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload image success: ").append(info)));
                ContinuationResumer.resumeSafely(new UploadResult2(this.uploadedKeys, null, null, 6), this.continuation);
            }
        } else if (what == 2 || what == 7) {
            this.task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload image fail: ").append(info)));
            // The first failure cancels the whole upload; the error code is taken from info when
            // present and is otherwise null.
            this.uploadHandle.cancel();
            ContinuationResumer.resumeSafely(new UploadResult2(null, info != null ? Long.valueOf(info.getMErrorCode()) : null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("info=").append(info)), 1), this.continuation);
        } else if (what == 1) {
            // The reported progress is halved and offset by 50, so a progress of 40 becomes 20 and
            // is then posted as 70.
            int mProgress = info != null ? (int) info.getMProgress() : 0;
            int i = (int) (((float) mProgress) * 0.5f);
            ImageUploadTask imageUploadTask = this.task;
            // The update runs as a new coroutine on the task's coroutineScope rather than inline
            // in this callback.
            CoroutineLauncher6.launch(imageUploadTask.coroutineScope, null, null, new ImageUploadTaskUpdateProgressCoroutine(imageUploadTask,i + 50, null), 3);
            task.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload image in progress: ").append(info)));
        }
    }
}
