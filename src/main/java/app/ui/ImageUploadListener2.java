/*
 * Receives image uploader notifications for one frame-upload task and turns them into a single
 * resumption of the waiting coroutine. Code 6 counts as success: the task's frame data, timing and
 * monitor key are filled in, the uploader is released, and the continuation resumes with the image
 * key. Code 7 counts as failure: an error is recorded, uploader state is released or reset, and
 * the continuation resumes with a null key and error text. Any other code except 1 only records an
 * error.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig;
import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import kotlin.Pair;

public final class ImageUploadListener2 implements ImageUploadListener7 {
    public final Continuation<Pair<String, String>> continuation;
    public final UploadImageConfig imageConfig;
    public final BaseAIMusicUploadFrameTask task;
    public final ObjectRef<PreheatImageUploader> uploaderRef;

    public ImageUploadListener2(ObjectRef objectRef, BaseAIMusicUploadFrameTask baseAIMusicUploadFrameTask, SafeResultContinuation continuation, UploadImageConfig uploadImageConfig) {
        this.uploaderRef = objectRef;
        this.task = baseAIMusicUploadFrameTask;
        this.continuation = continuation;
        this.imageConfig = uploadImageConfig;
    }

    @Override
    public final void onNotify(final int what, final long parameter, final AbstractImageUploader.ImageUploadInfo info) {
        Logger6.info("AIMusicConfigHelper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("uploader onNotify-->what:").append(what).append(" parameter:").append(parameter).append(" info:").append(info)));
        if (what == 6) {
            Logger6.info(this.task.logTag, "uploader suc");
            // uploadTimeCost counts from task.startedAt and totalTimeCost from
            // task.uploadStartedAt; for example, now 5000, startedAt 3000 and uploadStartedAt 1000
            // give 2000 and 4000.
            long uploadTimeCost = System.currentTimeMillis() - this.task.startedAt;
            long totalTimeCost = System.currentTimeMillis() - this.task.uploadStartedAt;
            BaseAIMusicUploadFrameTask baseTask = this.task;
            String creationId = baseTask.getCreationId();
            // A task that reports no creationId keeps the one already in its frame data.
            if (creationId != null) {
                baseTask.frameData.creationId = creationId;
            }
            UploadFrameData frameData = baseTask.frameData;
            PreloadRequestConfig config = baseTask.uploadConfig;
            frameData.sourceType = config.sourceType;
            frameData.pageType = config.pageType;
            frameData.uploadSource = config.uploadSource;
            // frameUploadDuration takes the total figure, not the upload-only one.
            frameData.frameUploadDuration = totalTimeCost;
            this.task.timeCost = new TimeCostCache(
                    uploadTimeCost,
                    totalTimeCost,
                    System.currentTimeMillis()
            );
            String imageToskey;
            // Monitor data gets an empty string when info or its key is missing, while the resumed
            // pair below carries null in that case.
            if (info == null || (imageToskey = info.getMImageToskey()) == null) {
                imageToskey = "";
            }
            this.task.monitorData.imageToskey = imageToskey;
            ((AbstractImageUploader) this.uploaderRef.element).release();

            // An empty second element marks success; the failure path puts error text there
            // instead.
            Pair pair = new Pair<>(info != null ? info.getMImageToskey() : null, "");
            Result.constructor_impl(pair);
            this.continuation.resumeWith(pair);
        } else if (what == 7) {
            BaseAIMusicUploadFrameTask baseAIMusicTask = this.task;
            // Records error code -5 with text what:errorCode:errorMsg. For example, what 7, code
            // 1001 and message timeout give 7:1001:timeout, and a missing info shows as null in
            // both spots.
            baseAIMusicTask.recordError(-5, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(what).append(':').append(info != null ? Long.valueOf(info.getMErrorCode()) : null).append(':').append(info != null ? info.getMErrorMsg() : null)), "");
            Logger6.info("AIMusicConfigHelper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("fail what:").append(what)));
            // When SettingsHolderR and SettingHolderAo's flag are both on, the opt helper's
            // uploader pairs are reset as failed instead of this uploader being released directly.
            if (SettingsHolderR.isEnabled() && (Boolean) SettingHolderAo.flagValue.getValue()) {
                AiMusicConfigOptHelper.resetUploaderPairs(Boolean.TRUE);
            } else {
                ((AbstractImageUploader) this.uploaderRef.element).release();
            }
            // Error text is errorCode:extra_config:imageConfig, using the extra field rather than
            // the message recorded above.
            Pair pair = new Pair<>(null, StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                            .append(info != null ? Long.valueOf(info.getMErrorCode()) : null).append(':')
                            .append(info != null ? info.getMExtra() : null)
                            .append("_config:").append(this.imageConfig)
            ));
            Result.constructor_impl(pair);
            this.continuation.resumeWith(pair);
            String value = ErrorStage.UPLOAD.getValue();
            this.task.frameData.normalErrorStage = value;
        } else {
            BaseAIMusicUploadFrameTask baseAIMusicTask1 = this.task;
            // Code 1 is ignored. Any other code records an error but leaves the continuation
            // pending, so only codes 6 and 7 end the wait.
            if (what != 1) {
                baseAIMusicTask1.recordError(-5, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(what).append(':').append(info != null ? Long.valueOf(info.getMErrorCode()) : null).append(':').append(info != null ? info.getMErrorMsg() : null)), "");
            }
        }
    }

    /**
     * Uploader log output is dropped.
     */
    @Override
    public final void onLog(int level, int errCode, String logInfo) {
    }
}
