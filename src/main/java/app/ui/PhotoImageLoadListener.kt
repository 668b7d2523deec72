/*
 * Reacts to image-load callbacks for one photo-mode cell. Every callback logs through
 * StringBuilderUtils. The final-image and reset callbacks also set the target view's background.
 * The final-image and view-level failure callbacks record a per-position result in
 * holder.loadStats and queue it on a background executor. The holder is the shared state: the
 * listener writes hasLoadedImage and reads its size, scale type, resolved image dimensions,
 * background-color choice, position and preload flags. Reports are deduplicated through
 * loadStats.reportedInfos, so only the first success or failure for a position is sent while its
 * entry stays in that map.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import app.runnable.StatusReportRunnable
import com.ss.android.ugc.tiktok.lite.R

/**
 * 图文模式图片加载监听器
 * 记录加载过程日志，设置图片背景色，并上报加载结果
 */
class PhotoImageLoadListener(
    val sourceTag: String?,
    val holder: PhotoModeImageViewHolder
) : ImageLoadCallback {

    /**
     * Logs the submitted uri and changes no holder state.
     */
    override fun onSubmit(
        uri: Uri?
    ) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode Image is released uri: ")
                .append(uri)
        )
    }

    override fun onFinalImageSet(
        uri: Uri?,
        view: View?,
        imageInfo: LoadedImageInfo?,
        animatable: Animatable?
    ) {
        // 标记图片已成功加载
        holder.hasLoadedImage = true
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode image onComplete ")
                .append(imageInfo != null)
                .append(" uri: ")
                .append(uri)
        )

        // 处理背景颜色
        if (view != null) {
            // Black-edge layout info is computed only for the "general_search" tag; any other
            // source leaves layoutInfo null and falls through to the holder's background-color
            // switch. Missing resolved dimensions are passed on as 0.
            val (viewWidth, viewHeight) = holder.getViewSize()
            val isSearch = sourceTag == "general_search"
            val resWidth = holder.resolvedImageUrl?.width ?: 0
            val resHeight = holder.resolvedImageUrl?.height ?: 0
            val scaleType = holder.scaleType
            val layoutInfo = if (isSearch) {
                PhotoLayoutMonitor.computeBlackEdgeInfo(viewWidth, viewHeight, resWidth, resHeight, scaleType)
            } else {
                null
            }
            // The fallback background replaces the color switch only when all of these hold: the
            // search style mode is 1, 4 or 5, the info is valid, the edge kind is not "none" and
            // blackEdgeRatio is at least 0.2. For example, a ratio of 0.15 goes to the color
            // switch instead.
            if (layoutInfo != null && (SearchImageStyle.currentMode() == 1 ||
                    SearchImageStyle.currentMode() == 4 ||
                    SearchImageStyle.currentMode() == 5
                ) && layoutInfo.isValid && layoutInfo.edgeKind != "none" && layoutInfo.blackEdgeRatio >= 0.2f
            ) {
                holder.applyFallbackBackground(view, sourceTag)
            } else {
                when (holder.backgroundColor) {
                    BackgroundColor.BLACK -> view.setBackgroundColor(android.graphics.Color.BLACK)
                    // AUTO resolves a theme attribute against the container's context; when that
                    // gives null, the view keeps its current background.
                    BackgroundColor.AUTO -> {
                        ThemeAttrResolver.resolveAttr(
                            R.attr.yw,
                            holder.containerView.context
                        )?.let { colorValue ->
                            view.setBackgroundColor(colorValue)
                        }
                    }
                    BackgroundColor.MAIN_COLOR_DARK -> holder.applyFallbackBackground(view, sourceTag)
                    else -> view.setBackgroundColor(android.graphics.Color.BLACK)
                }
            }
        }

        val loadStats = holder.loadStats
        val itemPosition = holder.itemPosition
        // isPreloadHit is the inverse of loadedBefore, so a holder that had not loaded before
        // reports true.
        val isPreloadHit = !holder.loadedBefore
        val isPreloaded = holder.isPreloaded
        // 每个位置只上报一次
        if (SearchImageReportSwitch.isEnabled()) {
            // The entry is stored before the report is queued, so a later success or failure
            // callback for the same position finds the key and sends nothing.
            if (!loadStats.reportedInfos.containsKey(itemPosition)) {
                val loadInfo = SearchImageLoadInfo(
                    ImageLoadStatus.SUCCESS.code,
                    itemPosition,
                    isPreloadHit,
                    true,
                    isPreloaded,
                    null
                )
                loadStats.reportedInfos.put(itemPosition, loadInfo)
                // The callback thread only builds the SearchImageLoadInfo; sending happens on the
                // background executor, and the trailing 25 is passed unchanged to
                // StatusReportRunnable.
                BackgroundExecutors.getExecutor().execute(
                    StatusReportRunnable(
                        loadStats,
                        loadInfo,
                        25
                    )
                )
            }
        }
    }

    /**
     * Logs intermediate results only; hasLoadedImage stays as it was until the final image or a
     * failure arrives.
     */
    override fun onIntermediateImageSet(
        uri: Uri?,
        imageInfo: LoadedImageInfo?
    ) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode Intermediate image set uri: ")
                .append(uri)
                .append(' ')
        )
    }

    /**
     * This two-argument failure overload only logs; it neither resets hasLoadedImage nor reports.
     */
    override fun onFailure(
        uri: Uri?,
        throwable: Throwable?
    ) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode Intermediate image failed uri: ")
                .append(uri)
                .append(' ')
        )
    }

    /**
     * 图片加载失败时重置加载标记，并上报失败结果。
     */
    override fun onFailure(
        uri: Uri?,
        view: View?,
        throwable: Throwable?
    ) {
        // Clearing the flag undoes an earlier success on this holder, so later reads see no loaded
        // image.
        holder.hasLoadedImage = false
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode image onFailed: ")
                .append(uri)
                .append(", ")
                .append(throwable)
        )

        val loadStats = holder.loadStats
        val itemPosition = holder.itemPosition
        val isPreloaded = holder.isPreloaded
        // A null throwable is reported as error code -1; otherwise ErrorCodes maps the throwable
        // to a code.
        val errorCode = if (throwable != null) ErrorCodes.fromThrowable(throwable) else -1
        // 每个位置只上报一次
        if (SearchImageReportSwitch.isEnabled()) {
            if (!loadStats.reportedInfos.containsKey(itemPosition)) {
                // Failure reports pass false for both preload-hit and the fourth flag, where the
                // success path passes isPreloadHit and true.
                val loadInfo = SearchImageLoadInfo(
                    ImageLoadStatus.FAIL.code,
                    itemPosition,
                    false,
                    false,
                    isPreloaded,
                    errorCode
                )
                loadStats.reportedInfos.put(itemPosition, loadInfo)
                BackgroundExecutors.getExecutor().execute(
                    StatusReportRunnable(
                        loadStats,
                        loadInfo,
                        25
                    )
                )
            }
        }
    }

    override fun onViewReset(
        uri: Uri?,
        view: View?
    ) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("PhotoMode Image fetch started uri: ")
                .append(uri)
                .append(' ')
        )

        // 通用搜索在实验值为 1 时保留原背景
        if (sourceTag == "general_search" && (SearchBackgroundExperiment.lazySetting.value as Number).toInt() == 1) {
            // With tag "general_search" and experiment value 1, returning here keeps whatever
            // background the previous final image set.
            return
        }

        // 清除背景色
        view?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }
}
