/*
 * Drives one image page of a multi-image editor. show picks the bitmap source: the in-memory
 * latestBitmap, the temp synthesis file (reused or recompiled), the synthesized file when
 * re-editing, or the source file with an optional low-resolution preview load first. Async loads
 * and compiles report back into realLoadImage, which posts the bind to the main thread. The
 * changed, needHide and isDestroyed flags are shared between these paths and decide whether a
 * bitmap is loaded again, bound or dropped. destroy cancels the primary load and either recycles
 * latestBitmap or submits it to a crop task, while cropAndSaveBitmap writes latestBitmap to the
 * workspace and updates the image's edit info.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import app.task.CompileTempImageCallable
import app.task.CropBitmapCallable
import kotlin.jvm.internal.AwS29S0200100_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS86S0210000_8
import kotlin.math.min

class ImageEditItemSceneHolder(
    val imageView: ImageView,
    val imageData: SingleImageData,
    val albumData: ImageAlbumData,
    val position: Int,
    val context: Context,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    val editModel: VideoPublishEditModel,
    val callback: PhotoMultiImageDelegate
) {
    /**
     * The primary async load. Before show starts a new load it cancels and clears this in the
     * temp-path and source branches, and destroy cancels it too.
     */
    var loadTask: AsyncBitmapResult? = null
    /**
     * The low-resolution preview load that the source branch starts next to the primary load or
     * compile. It is cancelled only at the start of that branch.
     */
    var fallbackLoadTask: AsyncBitmapResult? = null
    /**
     * Set when a preview load (mini temp file or downsampled source) has been started for this
     * page.
     */
    var usingResizedLoad: Boolean = false
    /**
     * The bitmap last handed over by onLatestImageGet. show rebinds it directly, and destroy or
     * cropAndSaveBitmap own its release.
     */
    var latestBitmap: Bitmap? = null
    /**
     * Whether latestBitmap was produced with auto enhance. cropAndSaveBitmap copies it into the
     * edit info, and hasEnhancedLocalImage prefers it while a bitmap is held.
     */
    var latestBitmapEnhanced: Boolean = false

    var pendingReload: Boolean = false

    var isDestroyed = false

    /**
     * Starts true so that the first show loads an image. While it is false, show only makes the
     * view visible.
     */
    var changed = true

    var needRecycleDrawable = false

    /**
     * Set by hide and cleared by show. realLoadImage drops results while it is set, so a load that
     * finishes after hide is not bound.
     */
    var needHide = false

    /**
     * While true, hide keeps the view visible and only records needHide.
     */
    var isDragging: Boolean = false

    /**
     * Writes at error level under the preview scene's tag and adds position, visibility, destroy
     * state and image id, so that lines from different pages can be told apart.
     */
    fun log(tag: String, log: String) {
        ToolsLog.error(PhotoModePreviewScene.TAG, tag, buildString {
            append(log)
            append(" ")
            append(position)
            append(" visible=")
            append(imageView.visibility)
            append(" destroy=")
            append(isDestroyed)
            append("  ")
            append(imageData.id)
        })
    }

    /**
     * Synchronized because it can be called from a loader thread while other calls touch
     * latestBitmap. With the cache gate on, the work moves to the main thread and the
     * recycle-and-store below is skipped.
     */
    @Synchronized
    fun onLatestImageGet(bitmap: Bitmap?, enhanceOn: Boolean) {
        log("ImageViewManager", buildString {
            append("onLatestImageGet: position=")
            append(position)
            append(" bitmap=")
            append(bitmap != null)
            append(" bitmapSize=")
            append(bitmap?.width)
            append('x')
            append(bitmap?.height)
            append(" enhanceOn=")
            append(enhanceOn)
        })
        if (CacheFeatureGate.isEnabled()) {
            MainHandlerUtils.runOnMainThread(AwS86S0210000_8(this, bitmap, enhanceOn, 0))
            return
        }
        // The previous bitmap is recycled before it is replaced, so callers must not keep using a
        // bitmap they passed in earlier.
        latestBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        latestBitmap = bitmap
        latestBitmapEnhanced = enhanceOn
        // Forces the next show to rebind instead of just showing the view.
        changed = true
    }

    fun destroy(cutRect: Rect?, needSaveImage: Boolean) {
        log("ImageViewManager", buildString {
            append("destroy")
            append(" needSaveImage")
            append(needSaveImage)
        })
        // Only the primary load is cancelled here.
        loadTask?.cancel()
        loadTask = null

        // Runs only when drawable recycling was requested and no latestBitmap holds the pixels. It
        // takes the bitmap the view is showing, detaches it from the view, recycles it, then hides
        // the view.
        if (needRecycleDrawable && latestBitmap == null) {
            with(imageView) {
                val oldDrawable = drawable
                var recycleBitmap: Bitmap? = null
                if (oldDrawable is BitmapDrawable) {
                    recycleBitmap = oldDrawable.bitmap
                }
                // The view is cleared before the recycle so that it never draws a recycled bitmap.
                setImageURI(null)

                recycleBitmap?.apply {
                    recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(this)
                }
                ViewUtils.setViewVisibility(View.GONE, imageView)
            }
        }

        // The bitmap is detached from the view in both cases. If nothing is saved, it is recycled
        // and dropped. Otherwise it stays alive in latestBitmap and is handed to a background crop
        // task together with cutRect.
        latestBitmap?.let {
            imageView.setImageURI(null)
            if (!needSaveImage) {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
                latestBitmap = null
            } else {
                TaskExecutor.submit(
                    CropBitmapCallable(
                        this@ImageEditItemSceneHolder,
                        cutRect,
                        AwS535S0100000_8(it, 126),
                        0
                    )
                )
            }
        }

        // Set last. realLoadImage checks this flag, so any async result that arrives afterwards is
        // discarded.
        isDestroyed = true
    }

    fun show(realLoadCallback: (() -> Unit)?) {
        needHide = false
        log("ImageViewManager", buildString {
            append("show: position=")
            append(position)
            append(" latestBitmap=")
            append(latestBitmap != null)
            append(" tempSynthesisPath=")
            append(imageData.editImageInfo.tempSynthesisPath)
            append(" needCompileNle=")
            append(imageData.editImageInfo.needCompileNle)
        })

        // 如果之前已经加载过一遍图片，只用控制显隐
        if (!changed) {
            log("ImageViewManager", "show: !isChanged, just show imageView position=$position")
            ViewUtils.setViewVisibility(View.VISIBLE, imageView)
            realLoadCallback?.invoke()
            return
        }

        // Taken once before any load starts and passed through each load callback to the bind
        // task.
        val pickedImageTimestamp = System.currentTimeMillis()

        // 执行真正加载图片逻辑
        if (latestBitmap != null) {
            log("ImageViewManager", "show: latestBitmap not null, realLoadImage position=$position")
            // No I/O is needed. The held bitmap is bound directly, tagged with source code 1.
            realLoadImage(requireNotNull(latestBitmap), realLoadCallback, 1, pickedImageTimestamp)
        } else if (imageData.editImageInfo.tempSynthesisPath.isNotEmptyCompat()) {
            log("ImageViewManager", buildString {
                append("show: by tempSynthesisPath=")
                append(imageData.editImageInfo.tempSynthesisPath)
                append(" position=")
                append(position)
            })
            loadTask?.cancel()
            loadTask = null
            // The temp file is reused only if its enhance state matches the album's and no filter
            // render is pending. For example, if the album has enhance on and the file was made
            // without it, a compile runs with enhance true.
            if (albumData.autoEnhanceOn != imageData.editImageInfo.isLocalImageWithEnhance) {
                compileTempImage(albumData.autoEnhanceOn, realLoadCallback)
            } else if (imageData.filterInfo.needRender) {
                compileTempImage(null, realLoadCallback)
            } else if (FileUtils.fileExists(imageData.editImageInfo.tempSynthesisPath)) {
                // The load is sized to the recorded bitmap dimensions. If the path turns null
                // here, show returns without starting any load.
                loadTask = MediaEditDataBuilder.loadBitmapAsync(
                    imageData.editImageInfo.tempSynthesisPath ?: return,
                    imageData.editImageInfo.bitmapWidth,
                    imageData.editImageInfo.bitmapHeight,
                    if (StudioImageFrameworkCoverBitmapRgbaOptExp.isStudioImageFrameworkCoverBitmapRgbaOptEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                    AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 3)
                )
            } else {
                // The recorded temp file is missing on disk, so it is rebuilt by a compile.
                compileTempImage(null, realLoadCallback)
            }
        } else if (isReEditImageEnabled(creativeModel) && imageData.synthesisData?.path.isNotEmptyCompat()) {
            // 二次编辑场景，读取已合成的图片
            log("ImageViewManager", "show: by synthesisData")
            // If the synthesized path is null at this point, show returns with no load started.
            loadTask = MediaEditDataBuilder.loadBitmapAsync(
                imageData.synthesisData?.path ?: return,
                imageData.editImageInfo.bitmapWidth,
                imageData.editImageInfo.bitmapHeight,
                if (StudioImageFrameworkCoverBitmapRgbaOptExp.isStudioImageFrameworkCoverBitmapRgbaOptEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 4)
            )
        } else {
            log("ImageViewManager", buildString {
                append("show: else branch - get source image bitmap position=")
                append(position)
                append(" srcPath=")
                append(imageData.srcImageInfo.path)
            })
            // Both earlier loads are cancelled before new ones start.
            loadTask?.cancel()
            loadTask = null
            fallbackLoadTask?.cancel()
            fallbackLoadTask = null

            // 先加载已有的临时缩略合成文件
            val preCompiledPath = imageData.editImageInfo.tempSynthesisMiniPath
            if (preCompiledPath != null) {
                // The mini file load runs as a preview next to whichever primary path follows
                // below.
                usingResizedLoad = true
                fallbackLoadTask = MediaEditDataBuilder.loadBitmapAsyncWithDefaults(
                    preCompiledPath,
                    0,
                    0,
                    if (StudioImageFrameworkCoverBitmapRgbaOptExp.isStudioImageFrameworkCoverBitmapRgbaOptEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                    AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 5),
                    6
                )
            }

            // 普通的从原始文件进行新生图片编译
            when {
                // With enhance on, the source cannot be shown as is, so a compile runs with
                // enhance true.
                albumData.autoEnhanceOn -> compileTempImage(
                    albumData.autoEnhanceOn,
                    realLoadCallback
                )

                // A pending filter render also needs a compile. The null argument leaves the
                // enhance state unchanged.
                imageData.filterInfo.needRender -> compileTempImage(null, realLoadCallback)

                else -> {
                    // The downsampled preview is used only when the optimisation is on and no mini
                    // temp file already gave a preview.
                    if (PhotoModeLargeImageLoadOptHolder.getLargeImageLoadOptConfig().enableLargeImageLoadOpt
                        && imageData.editImageInfo.tempSynthesisMiniPath.isNullOrEmpty()
                    ) {
                        // 计算图片总像素，与目标分辨率比较
                        val resizeWidth = PhotoModeLargeImageLoadOptHolder.getLargeImageLoadOptConfig().largeImageLoadResizeWidth
                        val resizeHeight = PhotoModeLargeImageLoadOptHolder.getLargeImageLoadOptConfig().largeImageLoadResizeHeight
                        val ratio = PhotoModeLargeImageLoadOptHolder.getLargeImageLoadOptConfig().largeImageLoadOptRatio
                        // For example, a 4000x3000 source gives 12,000,000 pixels. With the
                        // fallback config (ratio 0.2, 1080x1080), 12,000,000 × 0.2 = 2,400,000,
                        // which exceeds 1,166,400, so a 1080x1080 preview load starts before the
                        // full load.
                        val imageTotalPixels = imageData.srcImageInfo.width * imageData.srcImageInfo.height
                        val targetTotalPixels = resizeWidth * resizeHeight
                        // 图片像素 * ratio > 目标像素时先用降采样加载
                        if (imageTotalPixels * ratio > targetTotalPixels) {
                            usingResizedLoad = true
                            fallbackLoadTask = MediaEditDataBuilder.loadBitmapAsync(
                                imageData.srcImageInfo.path,
                                resizeWidth,
                                resizeHeight,
                                if (StudioImageFrameworkCoverBitmapRgbaOptExp.isStudioImageFrameworkCoverBitmapRgbaOptEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                                AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 0)
                            )
                        }
                    }

                    // RGB_565 uses 2 bytes per pixel and no alpha, against 4 bytes for ARGB_8888.
                    val config = if (StudioImageFrameworkCoverBitmapRgbaOptExp.isStudioImageFrameworkCoverBitmapRgbaOptEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
                    // The origin album dimensions take priority over the source info when present.
                    // newWidth and newHeight only feed the logs; the load itself requests limit by
                    // limit.
                    if (MuteFeatureGate.isEnabled()) {
                        val srcW = imageData.originAlbumImageData?.videoWidth ?: imageData.srcImageInfo.width
                        val srcH = imageData.originAlbumImageData?.videoHeight ?: imageData.srcImageInfo.height
                        val (newWidth, newHeight) = ImageSizeHelper.scaleToLimit(srcW, srcH)
                        val limit = ImageSizeHelper.getVideoSizeLimit()
                        val sourceType =
                            if (imageData.cameraPhotoInfo != null) "camera" else "album"
                        // Logs whether scaleToLimit left the size unchanged, so resized and
                        // untouched sources can be counted separately.
                        if (newWidth == srcW && newHeight == srcH) {
                            Logger.logSameSize(position, srcW, srcH, limit, sourceType)
                        } else {
                            Logger.logResized(
                                position,
                                srcW,
                                srcH,
                                newWidth,
                                sourceType,
                                newHeight,
                                limit
                            )
                        }
                        loadTask = MediaEditDataBuilder.loadBitmapAsync(
                            imageData.srcImageInfo.path, limit, limit, config,
                            AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 1)
                        )
                    } else {
                        loadTask = MediaEditDataBuilder.loadBitmapAsyncWithDefaults(
                            imageData.srcImageInfo.path, 0, 0, config,
                            AwS29S0200100_8(this@ImageEditItemSceneHolder, realLoadCallback, pickedImageTimestamp, 2),
                            6
                        )
                    }
                }
            }
        }
    }

    fun hide() {
        // Set before the visibility check so that loads finishing mid-drag are still dropped.
        needHide = true
        log("ImageViewManager", buildString {
            append("hide: position=")
            append(position)
            append(" isDragging=")
            append(isDragging)
            append(" imageViewVisible=")
            append(imageView.visibility)
        })
        // During a drag the view stays visible. Only needHide records the request.
        if (!isDragging) {
            ViewUtils.setViewVisibility(View.GONE, imageView)
        }
    }

    // 异步编译临时合成图片
    fun compileTempImage(shouldNewEnhanceInfo: Boolean?, callback: (() -> Unit)?) {
        log("ImageViewManager", "compileTempImageForChange")
        // A zero or negative surface height is taken to mean the surface data is stale, so it is
        // refreshed before the compile task is submitted.
        if (albumData.surfaceData.surfaceViewHeight <= 0) {
            MediaEditDataBuilder.refreshSurfaceData(albumData.surfaceData)
        }
        // The compile runs on the task executor. Its continuation receives the same enhance
        // argument and callback, and it runs on the UI executor.
        TaskExecutor.submit(
            CompileTempImageCallable(
                this@ImageEditItemSceneHolder,
                shouldNewEnhanceInfo,
                1
            )
        )
            .continueWith(
                CompileTempImageContinuation(
                    this@ImageEditItemSceneHolder,
                    shouldNewEnhanceInfo,
                    callback,
                    0
                ),
                TaskExecutor.uiExecutor,
                null
            )
    }

    fun realLoadImage(
        bitmap: Bitmap,
        realLoadCallback: (() -> Unit)?,
        from: Int?,
        pickedImageTimestamp: Long?
    ) {
        log("ImageViewManager", buildString {
            append("realLoadImage: position=")
            append(position)
            append(" needHide=")
            append(needHide)
            append(" destroy=")
            append(isDestroyed)
            append(" bitmapRecycled=")
            append(bitmap.isRecycled)
            append(" bitmapSize=")
            append(bitmap.width)
            append('x')
            append(bitmap.height)
        })
        if (from != null && from == 1) {
            // 首次加载的打点参数，仅计算不上报
            "bitmap_loaded_${position}"
            MuteFeatureGate.isEnabled()
            DebugSwitch.PRINT_MEMORY_IMAGE.name
        }
        // A destroyed or hidden page, or a bitmap recycled while it was loading, is dropped
        // silently, and the callback is not invoked.
        if (isDestroyed || needHide || bitmap.isRecycled) return
        // Binding is always posted to the main thread, together with the source code and pick
        // timestamp.
        MainHandlerUtils.runOnMainThread(PhotoImageBindTask(bitmap, this, pickedImageTimestamp, from, realLoadCallback))
    }

    fun cropAndSaveBitmap(cutRect: Rect?) {
        // 将最新的图片保存并更新tempSynthesisPath
        val sourceBitmap = latestBitmap ?: return

        // abRoll开启时应用裁剪
        val bitmapToSave = if (CreativeAbRollChecker.isAbRollEnabled() &&
            cutRect != null &&
            cutRect.width() > 0 && cutRect.width() < sourceBitmap.width &&
            cutRect.height() > 0 && cutRect.height() < sourceBitmap.height) {
            // Cropping happens only when the gate is on and cutRect is strictly smaller than the
            // bitmap in both dimensions. Any failure falls back to the uncropped bitmap.
            try {
                // 保持裁剪矩形的纵横比，计算需要取多大的区域
                val viewAspect = cutRect.width().toFloat() / cutRect.height().toFloat()
                val bmpW = sourceBitmap.width
                val bmpH = sourceBitmap.height
                val bmpAspect = bmpW.toFloat() / bmpH.toFloat()

                // For example, a 4000x3000 bitmap with a 900x1600 cutRect has bmpAspect 1.333 >
                // 0.5625. Then w = (3000 × 0.5625).toInt() = 1687 and startX = (4000 - 1687) / 2 =
                // 1156, giving a 1687x3000 region at (1156, 0).
                val (x, y, finalW, finalH) = if (bmpAspect > viewAspect) {
                    // 宽度多余，按高度对齐裁掉两侧
                    val w = (bmpH * viewAspect).toInt()
                    val startX = (bmpW - w) / 2
                    Quad(if (startX >= 0) startX else 0, 0, w, bmpH)
                } else {
                    // 高度多余，按宽度对齐裁掉上下
                    val h = (bmpW / viewAspect).toInt()
                    val startY = (bmpH - h) / 2
                    Quad(0, if (startY >= 0) startY else 0, bmpW, h)
                }

                // The region is clamped to the bitmap edges because createBitmap throws when the
                // region exceeds the source.
                val availW = bmpW - x
                val availH = bmpH - y
                Bitmap.createBitmap(
                    sourceBitmap,
                    x,
                    y,
                    if (finalW > availW) availW else finalW,
                    if (finalH > availH) availH else finalH
                )
            } catch (_: Exception) {
                sourceBitmap
            }
        } else {
            sourceBitmap
        }

        val baseFileName = AspectHelper.buildTempName(position)
        val workspaceDir = CreativeFileResolver.resolve(creativeInfo)
        val saveResult = AspectHelper.saveBitmap(
            bitmapToSave,
            workspaceDir.getPath(),
            baseFileName
        )
        // Only a successful save updates the edit info. Clearing needRender and storing the
        // enhance state lets the next show reuse this file instead of compiling again.
        if (saveResult) {
            imageData.editImageInfo.apply {
                setTempSynthesisPath(
                    LocalFile(workspaceDir, baseFileName).getPath(),
                    !ServiceLocator.get().getEditSettings().isEnabled()
                )
                bitmapWidth = bitmapToSave.width
                bitmapHeight = bitmapToSave.height
                needCompileLocalImage = false
                isLocalImageWithEnhance = latestBitmapEnhanced
            }
            imageData.filterInfo.needRender = false
        }
        // Reported for failures as well as successes.
        reportSaveBitmap(LocalFile(workspaceDir, baseFileName).getPath(), saveResult)

        // Only a cropped copy is recycled here. The source bitmap stays owned by latestBitmap.
        if (bitmapToSave != sourceBitmap) {
            bitmapToSave.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmapToSave)
        }
        // With the cache gate off, the reference is dropped without being recycled here.
        if (!CacheFeatureGate.isEnabled()) {
            latestBitmap = null
        }
    }

    /**
     * Lets the crop branch return origin and size as one value to destructure.
     */
    private data class Quad(val x: Int, val y: Int, val w: Int, val h: Int)

    /**
     * The in-memory bitmap's flag wins over the saved edit info, because that bitmap is newer than
     * any file.
     */
    fun hasEnhancedLocalImage(): Boolean {
        return if (latestBitmap != null) {
            latestBitmapEnhanced
        } else {
            imageData.editImageInfo.isLocalImageWithEnhance
        }
    }

    /**
     * Downscales only, keeping the aspect ratio. The caller may get back the same instance or a
     * new one, and the input is never recycled here.
     */
    fun scaleBitmapToFitView(bitmap: Bitmap): Bitmap {
        if (bitmap.isRecycled) return bitmap

        val viewWidthRaw = imageView.width
        val viewHeightRaw = imageView.height
        // An unmeasured view (width or height 0) falls back to the screen size.
        val viewWidth = viewWidthRaw.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth(context)
        val viewHeight = viewHeightRaw.takeIf { it > 0 } ?: ScreenUtils.getScreenHeight(context)

        if (viewWidth <= 0 || viewHeight <= 0) {
            return bitmap
        }

        if (bitmap.width <= viewWidth && bitmap.height <= viewHeight) {
            return bitmap
        }

        // For example, a 4000x3000 bitmap in a 1080x1920 view gives scale = min(0.27, 0.64) =
        // 0.27, which yields 1080x810.
        val scale = min(
            viewWidth.toFloat() / bitmap.width,
            viewHeight.toFloat() / bitmap.height
        )

        if (scale >= 1f) return bitmap

        // Keeps each side at least 1, since createScaledBitmap rejects zero sizes and a very thin
        // image could round to 0.
        val dstWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val dstHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
        log("ImageViewManager", "scaleBitmapToFitView: ${bitmap.width}x${bitmap.height} -> ${dstWidth}x${dstHeight}, view=${viewWidth}x${viewHeight}, scale=${scale}")
        // If scaling fails, the original bitmap is returned unchanged.
        return try {
            Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true)
        } catch (e: Exception) {
            bitmap
        }
    }

    companion object {
        /**
         * Sends success as the string "1" or "0", along with the target path.
         */
        fun reportSaveBitmap(path: String?, success: Boolean) {
            EventTracker.report("save_bitmap_to_sd",
                EventParams().apply {
                    putString("path", path)
                    putString("success", if (success) "1" else "0")
                }.map
            )
        }
    }
}
