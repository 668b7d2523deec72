package app.ui

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Base64
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import java.io.ByteArrayOutputStream

class ChooseMediaHandler(
    val completionBlock: CompletionBlock<ChooseMediaResultModel>
) : BaseChooseMediaCallback<List<EcommerceMediaInfo>>() {
    var quality: Float? = 1.0f

    override fun onStart() {
    }

    override fun onEnd() {
    }

    override fun onResult(list: List<EcommerceMediaInfo>?) {
        // Get the completion block from the receiver
        val completionBlock = this.completionBlock

        // Create a new result model instance
        val resultModel = ModelFactory.create(ChooseMediaResultModel::class.java, null)

        // Check if list is not null
        if (list != null) {
            val mainFiles = ArrayList<MediaItem5>(CollectionUtils2.collectionSizeOrDefault(list, 10))

            // Iterate through each media info in the list
            for (mediaInfo in list) {
                // Get the file path for base64 conversion
                val base64FilePath = mediaInfo.forBase64FilePath

                // Check if file exists for base64 conversion
                val exists = if (NonEmptyStrings.isNonEmpty(base64FilePath)) {
                    val localFile = LocalFile(mediaInfo.forBase64FilePath)

                    if (localFile.exists()) {
                        // Logic for when file exists; any failure while encoding yields no data
                        try {
                            val bitmap = BitmapUtils.decodeBitmap(LocalFile(base64FilePath))
                            val byteArrayOutputStream = ByteArrayOutputStream()

                            // Determine compression format based on mime type
                            val compressFormat = if (mediaInfo.mimeType.split(*charArrayOf(), ignoreCase = true).last() == "jpeg") {
                                Bitmap.CompressFormat.JPEG
                            } else if (mediaInfo.mimeType.split(*charArrayOf(), ignoreCase = true).last() == "png") {
                                Bitmap.CompressFormat.PNG
                            } else {
                                Bitmap.CompressFormat.JPEG
                            }

                            // Compress bitmap to byte array
                            val currentQuality = quality
                            bitmap.compress(compressFormat, if (currentQuality != null) (currentQuality * 100.0f).toInt() else 100, byteArrayOutputStream)
                            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                        } catch (e: Exception) {
                            ErrorHelper.handleException(e)
                            null
                        }
                    } else {
                        // Logic for when the file does not exist
                        null
                    }
                } else {
                    // Logic for when the file path is empty or null
                    null
                }

                // Create analytics parameters
                val paramsBuilder = ParamsBuilder().apply {
                    putObject(LocalFile(mediaInfo.originPath).exists(), "origin_path_exist")
                    putObject(LocalFile(mediaInfo.compressPath).exists(), "compress_path_exist")
                    putObject(mediaInfo.originFileSize, "origin_file_size")
                    putLong(mediaInfo.fileSize, "compress_file_size")
                    putString("media_type", mediaInfo.mediaType)
                    putObject(LocalFile(mediaInfo.forBase64FilePath).exists(), "base64_path_exist")
                    putObject(NonEmptyStrings.isNonEmpty(exists), "compress_base64_exist")
                    putString("mime_type", mediaInfo.mimeType)
                }

                // Report an analytics event
                val safActiveLog = if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.INSTANCE.init()

                    val startTime = SystemClock.elapsedRealtime()
                    val result = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false) as ILogDependencyService?

                    val executionTime = result?.let { result.javaClass.name }
                    EcomSaasReporter.report(startTime, 1, ILogDependencyService::class.java.name, executionTime, result != null)

                    result
                } else {
                    ServiceLocator9.INSTANCE.init()
                    ServiceLocator9.serviceRegistry.get(ILogDependencyService::class.java) as ILogDependencyService
                }

                // Log an event using the analytics service
                safActiveLog!!.onEventV3("ec_choose_media_method", paramsBuilder.params)

                // Create a new media file model for use in the result model
                val mediaItem = ModelFactory.create(MediaItem5::class.java, null)
                mediaItem.filePath = if (NonEmptyStrings.isNonEmpty(mediaInfo.compressPath) && LocalFile(mediaInfo.compressPath).exists()) {
                    mediaInfo.compressPath
                } else {
                    null
                }

                // Set the media type based on the received type
                if (mediaInfo.mediaType == "photo") {
                    mediaItem.mediaType = 1
                } else if (mediaInfo.mediaType == "video") {
                    mediaItem.mediaType = 2
                }
                mediaItem.size = mediaInfo.fileSize
                mediaItem.base64Data = exists
                mediaItem.mimeType = mediaInfo.mimeType
                mediaItem.identifier = mediaInfo.originPath
                mainFiles.add(mediaItem)
            }

            // Assign the mainFiles list to the result model
            resultModel.files = mainFiles
        } else {
            // If list is null, the result carries no files
            resultModel.files = null
        }

        // Complete the completion block with successful execution
        BridgeCallbacks.complete(completionBlock, resultModel)
    }
}
