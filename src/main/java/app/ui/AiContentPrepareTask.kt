/*
 * Builds CanvasCompileParams for a source image in one synchronous invoke call. It turns a content
 * URI into a file path and moves the file into the cache directory under an "origin_" name. It
 * then looks up the image size in MediaSizeCache2, falls back to loadBitmapInfo, and writes
 * non-default results back under the origin path. The width and height then set the import scale,
 * chosen by StartupFlagHolder and a debug switch. A failed move throws instead of returning
 * params.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Copies the source file into the cache directory as an origin file, resolves its size
 * (cache first, then file scanning), computes the import scale and returns the resulting
 * canvas params.
 */
internal class AiContentPrepareTask(
    private val cacheConfig: BitmapSizeLoader,
    private val sourcePath: String,
    private val cacheKey: String?,
    private val sizeHint: Pair<Int, Int>?
) : () -> CanvasCompileParams {
    override fun invoke(): CanvasCompileParams {
        val bitmapCacheDir = cacheConfig
        var sourcePath = this.sourcePath
        val cacheKey = cacheKey
        val sizeHint = sizeHint
        val inboxPath = LocalFile(bitmapCacheDir.cacheDir)
        // 确保缓存路径存在
        if (!inboxPath.exists()) {
            inboxPath.mkdirs()
        }
        // 1. 首先确保本地文件存在
        if (UriUtils6.isContentUri(sourcePath)) {
            // A parse failure leaves uri null, and that null is still passed to
            // UriResolver.resolvePath.
            val uri: Uri? = try {
                UriProtector.parse(sourcePath)
            } catch (t: Throwable) {
                null
            }
            val fixedSourcePath =
                UriResolver.resolvePath(ViewUtils5.toContext(ApplicationProvider.getApplication()), uri)
            sourcePath = fixedSourcePath
        }
        val sourceFile = LocalFile(sourcePath)
        val pathResolver = bitmapCacheDir.cacheDir
        // No separator is inserted, so with cacheDir "/c/" and source "/x/a.jpg" the origin path
        // is "/c/origin_a.jpg".
        val originFilePath = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(pathResolver).append("origin_").append(
                sourceFile.name
            )
        )

        // The boolean result of moveFile decides between throwing and going on; the log line
        // records both paths.
        val copyFileResult = FileUtils5.moveFile(sourcePath, originFilePath)
        // 2. 构造输出参数
        if (!copyFileResult) {
            CanvasLog.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("CanvasDataGeneratorForStory copyFile error, sourcePath = ").append(
                        sourcePath
                    ).append(", targetPath = ").append(originFilePath)
                )
            )
            throw IllegalArgumentException("prepareOriginFile, create file failed")
        }
        val compileParams = CanvasCompileParams()
        compileParams.path = originFilePath

        // 获取图片尺寸 - 优先查缓存，最后扫描文件
        val picSize = if (sizeHint != null && ColorFeatureFlags.enabled) {
            // 使用传入的尺寸，宽高仍取自缓存或扫描结果
            // 优先查缓存
            var cachedSizeInfo = MediaSizeCache2.get(cacheKey ?: sourcePath)

            // 如果缓存没有，按源路径查
            if (cachedSizeInfo == null) {
                cachedSizeInfo = MediaSizeCache2.get(sourcePath)
            }

            // 仍然没有，按复制后的路径查
            if (cachedSizeInfo == null) {
                cachedSizeInfo = MediaSizeCache2.get(originFilePath)
            }

            // 如果缓存都没有，回退到扫描文件
            if (cachedSizeInfo == null) {
                cachedSizeInfo = bitmapCacheDir.loadBitmapInfo(cacheKey ?: sourcePath)
                // 将扫描结果存入缓存
                if (cachedSizeInfo != bitmapCacheDir.defaultInfo) {
                    val newSizeInfo =
                        PhotoInfo2(cachedSizeInfo.width, cachedSizeInfo.height, sizeHint)
                    MediaSizeCache2.cache?.put(originFilePath, newSizeInfo)
                }
            }

            // 宽高取自缓存，尺寸使用传入值
            PhotoInfo2(cachedSizeInfo.width, cachedSizeInfo.height, sizeHint)
        } else {
            // 从缓存或文件扫描获取
            var cachedSizeInfo: PhotoInfo2? = null
            // Without forceReload the cache is skipped and the file is always scanned.
            if (bitmapCacheDir.forceReload) {
                cachedSizeInfo = MediaSizeCache2.get(cacheKey)
                if (cachedSizeInfo == null) {
                    cachedSizeInfo = MediaSizeCache2.get(sourcePath)
                }
                if (cachedSizeInfo == null) {
                    cachedSizeInfo = MediaSizeCache2.get(originFilePath)
                }
            }

            cachedSizeInfo ?: run {
                val sizeInfo = if (cacheKey != null) {
                    bitmapCacheDir.loadBitmapInfo(cacheKey)
                } else {
                    bitmapCacheDir.loadBitmapInfo(sourcePath)
                }

                if (sizeInfo != bitmapCacheDir.defaultInfo) {
                    MediaSizeCache2.cache?.put(originFilePath, sizeInfo)
                }
                sizeInfo
            }
        }
        compileParams.size = picSize.size
        // A zero or negative width or height gives a scale of 1.0.
        val scaleFactor = if (picSize.width > 0 && picSize.height > 0) {
            if (StartupFlagHolder.enabled) {
                CanvasAspectUtils.computeScaleForAspect(picSize.width, picSize.height)
            } else {
                val mOptImportPhotoScaleExp =
                    DebugSwitch.instance().getIntValue(31744, 0, "story_opt_import_photo_scale_exp", true)
                // For 1000x2000, height over width is 2.0, which is at least 1.3333334, so the
                // scale is 1.7777778 / 2 ≈ 0.889; a 1000x1200 image gives 1.0.
                val ratioScale: Float = if (mOptImportPhotoScaleExp == 1) {
                    val height = picSize.height.toFloat() / picSize.width
                    if (height < 1.3333334f) {
                        1.0f
                    } else {
                        (1.7777778f + 0.0f) / height
                    }
                } else {
                    // For 1000x2000, width over height is 0.5, which is below 0.5625, so the scale
                    // is 1.125; a square image gives 1.0.
                    val width = picSize.width.toFloat() / picSize.height
                    if (width < 0.5625f) {
                        0.5625f / width
                    } else {
                        1.0f
                    }
                }
                ratioScale
            }
        } else {
            1.0f
        }
        compileParams.scale = scaleFactor
        // A size equal to the default info's size is returned as the pair (-0xffffff, -0xffffff)
        // rather than as the default.
        if (compileParams.size == bitmapCacheDir.defaultInfo.size) {
            // 尺寸与默认值相同时，替换为负数标记
            compileParams.size = Pair(-0xffffff, -0xffffff)
        }
        return compileParams
    }
}
