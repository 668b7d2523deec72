/*
 * Simpler uploader listener that resumes a continuation with the plain list of uploaded keys.
 * Notification 6 appends a key and resumes once the collected count equals the expected count.
 * Notifications 2 and 7 cancel the uploader and resume with EmptyList. Log and progress
 * notifications are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import java.util.List;

public final class ImageUploadResultCallback implements ImageUploadListener7 {
    public final Continuation<List<String>> continuation;

    public final List<String> expectedKeys;
    public final AIGCAvatarUploader uploadHandle;
    public final List<String> uploadedKeys;

    public ImageUploadResultCallback(List list, List list2, CancellableContinuation cancellableContinuation, AIGCAvatarUploader aIGCAvatarUploader) {
        this.uploadedKeys = list;
        this.expectedKeys = list2;
        this.continuation = cancellableContinuation;
        this.uploadHandle = aIGCAvatarUploader;
    }

    @Override
    public final void onLog(int code, int logid, String msg) {
    }

    @Override
    public final void onUploadNotify(int what, long arg2, AbstractImageUploader.ImageUploadInfo info) {
        ToolsLog.log(LogTag2.IMAGE_UPLOAD, "ImageUploadTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("uploader notify: what = ").append(info)));
        if (what == 6) {
            List<String> list = this.uploadedKeys;
            String str;
            // A missing info or key appends an empty string so that the count still advances.
            if (info == null || (str = info.getMImageToskey()) == null) {
                str = "";
            }
            list.add(str);
            if (this.uploadedKeys.size() == this.expectedKeys.size()) {
                ContinuationResumer.resumeSafely(this.uploadedKeys, this.continuation);
            }
        } else if (what == 2 || what == 7) {
            this.uploadHandle.cancel();
            // A failure is delivered as an empty list, not an exception, so the caller sees
            // failure only as an empty result.
            ContinuationResumer.resumeSafely(EmptyList.INSTANCE, this.continuation);
        }
    }
}
