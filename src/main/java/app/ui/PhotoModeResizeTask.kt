/*
 * Prepares photo-mode images as resized frames for an AI music upload task built on
 * BaseAIMusicUploadFrameTask. startFrameExtract rejects an empty image list and otherwise defers
 * to the base class. provideAuthConfig walks every image path; for each one it either reuses an
 * earlier resized copy in outputDirectory or decodes, scales and saves a new one, collecting frame
 * paths as it goes. It then records the elapsed time and passes the list to findOrPackageFrames.
 * The remaining overrides report a fixed task id and shoot way and pass constructor values through
 * as identifiers.
 */
package app.ui

import java.io.File
import kotlin.jvm.internal.AwS534S0100000_7

class PhotoModeResizeTask(
    private val imageList: PhotoModeFrameParam,
    private val name: String?,
    private val path: String?,
    private val outputPath: String?
) : BaseAIMusicUploadFrameTask(imageList) {

    /**
     * Read through value each time a target path is built in provideAuthConfig.
     */
    private val outputDirectory: DeferredValue2<String> = LazyFactory2.create(AwS534S0100000_7(this, 740))

    override fun startFrameExtract() {
        // An empty list is recorded as a failure, and base extraction never starts.
        if (imageList.imagePaths.isEmpty()) {
            recordFailure("", "imageList.isEmpty")
        } else {
            ToolsLog.info(MusicLogger.tag, "AIMusic", "start photo_mode upload")
            super.startFrameExtract()
        }
    }

    override suspend fun provideAuthConfig(): Any? {
        val resizeTimestamp: Long = System.currentTimeMillis()
        val localFiles: MutableList<String> = ArrayList(imageList.imagePaths)
        val frameFiles: MutableList<String> = ArrayList()

        // The frame index is the position in imagePaths, so skipped or failed entries leave gaps
        // in the frame numbering.
        for ((index, localFile) in localFiles.withIndex()) {
            if (!FileUtils5.isNotEmpty(localFile)) continue

            var calculatedWidth: Int
            var calculatedHeight: Int
            val startTime = System.currentTimeMillis()
            try {
                // The extension completes the resized copy's name. For example, it gives
                // outputDirectory, a separator, the result of getFileName and ".jpg" when WebP is
                // unsupported and disableWebp is false.
                val fileExtension = if (WebpSupport.isSupported() || imageList.disableWebp) ".webp" else ".jpg"
                val targetFilePath = LocalFile(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(outputDirectory.value)
                            .append(File.separator).append(FileUtils10.getFileName(LocalFile(localFile)))
                            .append(fileExtension)
                    )
                )
                // When the target path is reported non-empty, the earlier resized copy is moved
                // into a new frame file for this index instead of decoding the image again.
                if (FileUtils5.isNotEmpty(targetFilePath.absolutePath)) {
                    val frameFile = buildFrameFile(index, getFrameDir())
                    frameFiles.add(frameFile.absolutePath)
                    FileUtils5.moveFile(targetFilePath.absolutePath, frameFile.absolutePath)
                    ToolsLog.info(MusicLogger.tag, "MAL_FF", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("resizePicturesForAI copy index start:").append(
                            startTime
                        ).append(' ').append(System.currentTimeMillis() - startTime).append("\n ").append(
                            frameFile.absolutePath
                        ).append(" \n").append(targetFilePath.absolutePath)
                    ))
                } else {
                    val bitmap = FileUtils3.decodeBitmap(localFile, null)
                    // Width and height both default to targetSize, so with a targetSize of 720 a
                    // 4000x3000 photo becomes 720x720. ImageSizer's computed dimensions are used
                    // only when the ConfigHolder271 setting is true.
                    val maxTargetSize = targetSize.toFloat()
                    // An image that fails to decode adds no frame and records no error.
                    if (bitmap != null) {
                        val computedSize: Pair<Int, Int> = ImageSizer.computeSize(
                            maxTargetSize.toInt(), bitmap
                        )
                        calculatedWidth = maxTargetSize.toInt()
                        calculatedHeight = maxTargetSize.toInt()
                        if (ConfigHolder271.lazySetting.value as Boolean) {
                            calculatedWidth = computedSize.first
                            calculatedHeight = computedSize.second
                        }
                        val scaledBitmap = ImageUtils.scale(bitmap, calculatedWidth.toFloat(), calculatedHeight.toFloat())
                        val frameFile = saveBitmapAndNotify(scaledBitmap, index, localFile)
                        frameFiles.add(frameFile.absolutePath)
                        // After saving, the frame file is moved to the target path, while its
                        // frame path stays in frameFiles.
                        FileUtils5.moveFile(frameFile.absolutePath, targetFilePath.absolutePath)
                        ToolsLog.info(MusicLogger.tag, "MAL_FF", StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("resizePicturesForAI resize index start:").append(
                                startTime
                            ).append(' ').append(System.currentTimeMillis() - startTime).append("\n ").append(
                                frameFile.absolutePath
                            ).append(" \n").append(targetFilePath.absolutePath)
                        ))
                    }
                }
            } catch (e: Exception) {
                // An exception affects only the current image: it is recorded with code -2 and
                // logged, and the loop moves on.
                val errorMessage = e.message ?: "resizePicturesForAI exception"
                recordError(-2, errorMessage, "")
                ToolsLog.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resizePicturesForAI fail err: ").append(e)))
            }
        }

        // The elapsed time covers the whole loop, including reused, skipped and failed images.
        setTimeRange(System.currentTimeMillis() - resizeTimestamp, -1L)
        return findOrPackageFrames(getFrameDir(), frameFiles)
    }

    override fun getTaskId(): String = "PhotoModeUploadFrameTask"

    override fun getShootWay(): String = "photo_mode"

    /**
     * The constructor values path, name and outputPath are reported as content source, content
     * type and creation id.
     */
    override fun getContentSource(): String? = path

    override fun getContentType(): String? = name

    override fun getCreationId(): String? = outputPath
}
