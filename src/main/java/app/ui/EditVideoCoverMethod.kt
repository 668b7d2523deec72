/*
 * Provides a bridge entry point that starts cover editing and a helper that uploads a cover image.
 * handle resolves the activity and picks its lifecycleScope when it is a LifecycleOwner, otherwise
 * a new main-thread scope. It then launches EditVideoCoverContinuation on Main.immediate.
 * getFixedPath wraps a callback-based image uploader in a cancellable coroutine. It picks a local
 * file either from the text sticker, after VideoPublishHelper.verify accepts the stored MD5 and
 * salt and the image is cropped to 3:4, or from the cover path, then uploads that file or resumes
 * with null when no path was found.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class EditVideoCoverMethod : EcEditVideoCoverMethodBase() {
    public override fun handle(
        param: EditVideoCoverParams,
        callback: CompletionBlock<EditVideoCoverResult>,
        type: BridgeContext2
    ) {
        val activity = IBridgeSdkContext?.activity
        // Without an activity there is no host or scope to run in, so the call fails at once.
        if (activity == null) {
            BridgeCallbacks.fail(callback, -1001, "unable to get act")
            return
        }
        // lifecycleScope is tied to the activity's lifecycle; the plain CoroutineScope built
        // otherwise has no such tie.
        val scope = when (activity) {
            is LifecycleOwner -> activity.lifecycleScope
            else -> CoroutineScope(
                Dispatchers.Main.immediate
            )
        }
        // Main.immediate runs the continuation without a redispatch when already on the main
        // thread.
        scope.launch(Dispatchers.Main.immediate) {
            EditVideoCoverContinuation(
                params = param, method = this@EditVideoCoverMethod,
                block = callback, activity = activity, scope = scope
            ).invokeSuspend(this)
        }
    }

    companion object {
        /**
         * Resumes with null directly when no upload path is found; otherwise resuming is left to
         * UploadCallback, which was given cont and the uploader.
         */
        suspend fun getFixedPath(
            config: UploadImageConfig,
            videoPublishEditModel: VideoPublishEditModel?,
            isCoverText: Boolean
        ): String? = suspendCancellableCoroutine { cont ->
            val imageUploader = PreheatImageUploader(config)
            val callback = UploadCallback(cont, imageUploader)
            imageUploader.setCallback(callback)
            val paramsBuilder = UploadParamsBuilder()
            paramsBuilder.setConfig(config)
            // The Scene=poster parameter is added only for an edited cover outside photo creation
            // mode.
            if (PublishEditUtils.isCoverEdited(videoPublishEditModel) &&
                !PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel)
            ) {
                paramsBuilder.put(
                    "Scene",
                    "poster"
                )
            }
            imageUploader.setParams(paramsBuilder.build())
            // uploadPath starts empty, so any branch that leaves it untouched ends in the skip
            // path below.
            var uploadPath: String? = ""
            var shouldReturnNull = false

            if (isCoverText) {
                val creativeModel = videoPublishEditModel?.creativeModel
                val publishSecureModel = creativeModel?.publishSecureModel
                // Without a model or a secure model, uploadPath stays empty and nothing is
                // uploaded.
                if (videoPublishEditModel != null && publishSecureModel != null) {
                    val mecMD5 = publishSecureModel.coverMD5
                    val salt = publishSecureModel.coverSecureSalt
                    val creationId = videoPublishEditModel.creationId
                    val textStickerPath = videoPublishEditModel.getCoverPublishModel()
                        ?.getEffectTextModel()?.getTextSticker()?.path
                        ?: ""

                    // A failed verify empties the path, so the sticker file is not uploaded.
                    if (VideoPublishHelper.verify(mecMD5, salt, creationId, textStickerPath)) {
                        uploadPath = (videoPublishEditModel.getCoverPublishModel()
                            ?.getEffectTextModel()?.getTextSticker()?.path ?: "")
                        val originalBitmap = BitmapFactory.decodeFile(uploadPath)
                        if (originalBitmap != null) {
                            val targetWidth: Int
                            val targetHeight: Int

                            // Largest centered 3:4 area of the bitmap
                            if (originalBitmap.getWidth() >= (originalBitmap.getHeight() * 3) / 4) {
                                targetWidth = (originalBitmap.getHeight() * 3) / 4
                                targetHeight = originalBitmap.getHeight()
                            } else {
                                targetWidth = originalBitmap.getWidth()
                                targetHeight = (originalBitmap.getWidth() * 4) / 3
                            }

                            // For 1080x1920, 1080 is less than 1440, so the crop is 1080x1440 at
                            // offset (0, 240); for 2000x1200, 2000 is at least 900, so it is
                            // 900x1200 at offset (550, 0).
                            val xOffset = (originalBitmap.getWidth() - targetWidth) / 2
                            val yOffset = (originalBitmap.getHeight() - targetHeight) / 2

                            val croppedBitmap = Bitmap.createBitmap(
                                originalBitmap,
                                xOffset,
                                yOffset,
                                targetWidth,
                                targetHeight
                            )
                            // The cropped PNG goes under the model's path-adapter directory with a
                            // fixed file name, so calls for the same model write the same file.
                            val fixedImgPath =
                                ServiceLocator30.get().getSettings().getPathAdapter()
                                    .getPath(videoPublishEditModel, "") + "bug_fixed_cover_png.png"
                            val file = LocalFile(fixedImgPath)
                            CacheCleaner2.smartCreateNewFile(file)
                            BitmapCodec.compress(
                                100,
                                Bitmap.CompressFormat.PNG,
                                croppedBitmap,
                                file
                            )
                            // Both bitmaps are recycled once the PNG is written, and the cropped
                            // file replaces the sticker path as the upload target.
                            BitmapCodec.recycle(croppedBitmap)
                            BitmapCodec.recycle(originalBitmap)
                            uploadPath = fixedImgPath
                        } else {
                            // On a decode failure, uploadPath keeps the sticker path and that file
                            // is uploaded uncropped.
                            ToolsLog.warn(
                                PublishLogTag.TAG,
                                "getFixedPath: Failed to decode bitmap from " + uploadPath + ", returning original path."
                            )
                        }
                    } else {
                        uploadPath = ""
                    }
                }
            } else {
                val coverPublishModel =
                    videoPublishEditModel?.creativeModel?.coverPublishModel

                val originCoverPath = coverPublishModel?.coverFromLocalPath ?: ""
                val coverPath = PublishEditUtils.getCoverPath(videoPublishEditModel)

                // A cover qualifies only when it came from a local path or a URL and getCoverPath
                // returns a non-empty value; otherwise uploadPath stays empty.
                if ((StringParser.isNotEmpty(originCoverPath) || ((coverPublishModel != null) && coverPublishModel.isCoverFromUrl)) &&
                    StringParser.isNotEmpty(coverPath)
                ) {
                    if (coverPath == null) {
                        shouldReturnNull = true
                    } else {
                        uploadPath = coverPath
                    }
                }
            }

            // Skipping releases the uploader and resumes with null at once, so no cancellation
            // handler is installed on this path.
            if (shouldReturnNull || uploadPath.isNullOrEmpty() || uploadPath == null) {
                val msg = "Upload path is empty, skipping upload for isCoverText: " + isCoverText

                imageUploader.release()
                cont.resume(null)
            } else {
                // Exactly one file is queued and the upload started.
                imageUploader.uploadFiles(1, arrayOf<String>(uploadPath))
                imageUploader.start()

                // Cancelling the waiting caller cancels the upload in progress.
                cont.invokeOnCancellation {
                    imageUploader.cancel()
                }
            }
        }


        const val DEFAULT_LABEL: Int = 0
    }
}
