/*
 * Connects an image-upload callback to a waiting caller. onUploadResult first tells the uploader a
 * result arrived, then reports the outcome through InfoStickerRepository.reportFavUpload, logs it
 * and resumes the stored continuation. On success it resumes with a pair of true and the upload
 * info; on failure it resumes with an exception carrying the error code. onLog only writes the
 * uploader's log messages.
 */
package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import X._03KS;
import X._0nBu;
import kotlin.Pair;

public final class ImageUploadListener implements ImageUploadListener7 {
    public final _03KS<Result2<Pair<Boolean, AbstractImageUploader.ImageUploadInfo>>> continuation;
    public final AbstractImageUploader imageUploader;
    public final String stickerId;
    public final CustomStickerUploader uploader;

    /** Status 6 means the upload succeeded, status 7 that it failed. */
    @Override
    public final void onUploadResult(int what, long errorCode, AbstractImageUploader.ImageUploadInfo uploadInfo) {
        // This runs for every status before any branch, including codes other than 6 and 7.
        this.imageUploader.markResultReceived();
        if (what == 6) {
            this.uploader.lazyInstance.getValue();
            // Success is reported with code 0, an empty message and -1 in the last argument.
            InfoStickerRepository.reportFavUpload(0, "", "upload", this.stickerId, -1);
            ToolsLog.info("custom_sticker_upload : success tow upload sticker collection with users");
            _03KS<Result2<Pair<Boolean, AbstractImageUploader.ImageUploadInfo>>> continuation = this.continuation;
            Pair pair = new Pair(true, uploadInfo);
            Result2.constructor_impl(pair);
            // Neither constructor_impl call changes what is sent: the pair is boxed, and that
            // boxed object is what resumeWith receives.
            Object boxed = Result2.box_impl(pair);
            Result2.constructor_impl(boxed);
            continuation.resumeWith(boxed);
            return;
        }
        // This is reached for every status except 6. A code that is neither 6 nor 7 marks the
        // upload as not succeeded but resumes nothing.
        this.imageUploader.markNotSucceeded();
        if (what == 7) {
            this.uploader.lazyInstance.getValue();
            // uploadInfo may be null, in which case the extra text and the error code are passed
            // as null. The int cast keeps only the low 32 bits of the long code.
            InfoStickerRepository.reportFavUpload(1, uploadInfo != null ? uploadInfo.getMExtra() : null, "upload", this.stickerId, uploadInfo != null ? Integer.valueOf((int) uploadInfo.getMErrorCode()) : null);
            ToolsLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("custom_sticker_upload : fail to upload sticker collection with users, code = ").append(uploadInfo != null ? Long.valueOf(uploadInfo.getMErrorCode()) : null).append(", message = ").append(uploadInfo != null ? uploadInfo.getMExtra() : null)));
            _03KS<Result2<Pair<Boolean, AbstractImageUploader.ImageUploadInfo>>> failedContinuation = this.continuation;
            // The message embeds the code, so a code of 1002 gives "upload error code: 1002", and
            // a missing uploadInfo gives "upload error code: null".
            Exception exc = new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload error code: ").append(uploadInfo != null ? Long.valueOf(uploadInfo.getMErrorCode()) : null)));
            // Wrapping the exception in ResultFailure makes the resumed value a failure instead of
            // a success pair.
            ResultFailure failure = new ResultFailure(exc);
            Result2.constructor_impl(failure);
            Object boxedFailure = Result2.box_impl(failure);
            Result2.constructor_impl(boxedFailure);
            failedContinuation.resumeWith(boxedFailure);
        }
    }

    @Override
    public final void onLog(int what, int code, String info) {
        // The separators before what and code are full-width commas, not ASCII ones.
        ToolsLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("custom_sticker_upload : upload sticker collection with users").append(" onLog").append(" : ").append("info:").append(info).append("，what:").append(what).append("，code:").append(code)));
    }

    public ImageUploadListener(ImageUploaderImpl imageUploader, CustomStickerUploader uploader, String stickerId, _0nBu continuation) {
        this.imageUploader = imageUploader;
        this.uploader = uploader;
        this.stickerId = stickerId;
        this.continuation = continuation;
    }
}
