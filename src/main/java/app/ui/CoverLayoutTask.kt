/*
 * A Runnable that moves the host's pager to a given page and then either runs a follow-up layout
 * action at once or first flies an image from a large start rectangle onto a target rectangle. The
 * triple carries the inputs: its first element is looked up for a data item, its second is the end
 * rectangle, where null skips the animation, and its third is a float passed on to the follow-up
 * actions. The animated path and its fallbacks all finish through the same callback fn, which
 * wraps layoutAction. The run method wraps applyLayout in trace markers and hands errors to an
 * interceptor.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.internal.AwS13S0200001_21
import kotlin.jvm.internal.AwS2S0201001_21

class CoverLayoutTask(
    val host: TemplateGuideScene,
    val index: Int,
    val triple: ValueTriple<AssetItem, Rect?, Float>,
    val bitmapPair: Pair<ValueTriple<AssetItem, Rect?, Float>, Bitmap?>,
    val holder: IntHolder
) : Runnable {

    fun applyLayout() {
        val targetIndex = index

        // 1. 滚动到目标位置
        host.viewPager?.let { vp ->
            vp.suppressScroll = false
            vp.setCurrentItem(targetIndex, false, false, 0)
        }

        // 2. 隐藏目标 tab 原封面
        if (triple.second != null) {
            host.pagerAdapter.getItemView(targetIndex)?.setCoverVisible(false)
        }

        val fps = triple.third
        // layoutAction is run directly only when the triple has no end rectangle; on the animated
        // path it is handed to fn, so it runs through fn instead.
        val layoutAction = AwS2S0201001_21(host, targetIndex, fps, holder, 1)

        // 3. 缩放飞行动画
        if (triple.second != null) {
            val targetView = host.pagerAdapter.getItemView(targetIndex)
            if (targetView != null) {
                val dataItem = AutoCutHelper.getDataItem(triple.first.asset)
                val endRect = triple.second
                val thumbnail = bitmapPair.second
                // fn is the single completion callback: it runs when the SCALE_X animation ends,
                // or at once when the data item or end rectangle is missing or the end size is
                // empty.
                val fn = AwS13S0200001_21(fps, targetView, layoutAction, 1)
                if (dataItem != null && endRect != null) {
                    // 计算 startRect
                    val screenH = ScreenUtils.getScreenHeight(targetView.hostContext)
                    val screenW = ScreenUtils.getScreenWidth(targetView.hostContext)
                    val statusBarH = ScreenUtils3.getStatusBarHeight(
                        ServiceLocator30.instance
                    )
                    val marginPx = DisplayUtils.dpToPxSystem(64f).toInt()
                    val containerH = targetView.overlayContainer.measuredHeight
                    // Uses the overlay container's measured size when the setting is on and it has
                    // been measured; otherwise it uses the screen size. With a 1080×2340 screen,
                    // an 80 px status bar and 64 dp at density 3 (192 px), the fallback is Rect(0,
                    // 0, 1080, 2228).
                    val startRect = if (SettingsHolderT.isEnabled() && containerH > 0) {
                        Rect(0, 0, targetView.overlayContainer.measuredWidth, containerH)
                    } else {
                        Rect(0, 0, screenW, screenH + statusBarH - marginPx)
                    }

                    val endWidth = endRect.right - endRect.left
                    val endHeight = endRect.bottom - endRect.top
                    // An empty end rectangle skips the animation; a zero endWidth would otherwise
                    // make the SCALE_X ratio a division by zero.
                    if (endWidth <= 0 || endHeight <= 0) { fn(); return }

                    // 隐藏原始视频与封面
                    ViewUtils5.setVisibilityFlag(4, targetView.videoView)
                    ViewUtils5.setVisibilityFlag(4, targetView.coverView)

                    // 飞行 picture 与 startRect 保持相同长宽比
                    val flyHeight = (endWidth.toFloat() / (startRect.right - startRect.left).toFloat() *
                            (startRect.bottom - startRect.top).toFloat()).toInt()
                    // flyHeight scales the start height by endWidth over the start width: 300 /
                    // 1080 × 2228 ≈ 618.9, truncated to 618. So flyRect shares endRect's top-left
                    // corner and width, but not necessarily its height.
                    val flyRect = Rect(
                        endRect.left,
                        endRect.top,
                        endRect.right,
                        endRect.top + flyHeight
                    )

                    ViewUtils5.setVisibilityFlag(0, targetView.overlayContainer)
                    ViewUtils5.setVisibilityFlag(0, targetView.actionIcon)

                    // 开关关闭或没有进度时，加载封面图
                    if (!FeatureFlags121.enabled.value || !(fps > 0f)) {
                        // The cover image is loaded when the flag is off or fps is not positive;
                        // !(fps > 0f) is also true for NaN.
                        val image = targetView.actionIcon
                        if (image is SmartImageView) {
                            image.let { sv ->
                                val url = dataItem.coverUrl()
                                ImageLoader7.load(sv, url, -1, -1)
                            }
                        }
                    }

                    // 将飞行 picture 定位到 endRect 区域
                    val flyParams =
                        (targetView.actionIcon.layoutParams as FrameLayout.LayoutParams).apply {
                            width = endWidth
                            height = flyHeight
                            topMargin = flyRect.top
                            // When viewLazy's value is true, the margin is measured from
                            // flyRect.right to the screen's right edge; otherwise it is
                            // flyRect.left.
                            marginStart =
                                if (targetView.viewLazy.value) {
                                    screenW - flyRect.right
                                } else {
                                    flyRect.left
                                }
                        }
                    ViewUtils5.updateLayoutParams(targetView.actionIcon, flyParams)

                    // 飞行动画：从 startRect 飞到 endRect
                    val panels = ListUtils16.asList(InterpolatorFactory3.create(
                            targetView.actionIcon,
                            AnimatedProperty.TRANSLATION_X,
                            (startRect.right + startRect.left).toFloat() / 2f - (flyRect.right + flyRect.left).toFloat() / 2f
                        ), InterpolatorFactory3.create(
                            targetView.actionIcon,
                            AnimatedProperty.TRANSLATION_Y,
                            (startRect.bottom + startRect.top).toFloat() / 2f - (flyRect.bottom + flyRect.top).toFloat() / 2f
                        ), InterpolatorFactory3.create(
                            targetView.actionIcon,
                            AnimatedProperty.SCALE_X,
                            (startRect.right - startRect.left).toFloat() / (flyRect.right - flyRect.left).toFloat()
                        ).also { panel ->
                            panel.setFactor(1.0f)
                        }, InterpolatorFactory3.create(
                            targetView.actionIcon,
                            AnimatedProperty.SCALE_Y,
                            (startRect.bottom - startRect.top).toFloat() / (flyRect.bottom - flyRect.top).toFloat()
                        ).also { panel ->
                            panel.setFactor(1.0f)
                        })
                    // Each animated value compares startRect with flyRect. Translation is the
                    // difference of their centers and scale is the ratio of their sizes. With a
                    // start 1080 wide and a flyRect from 100 to 400, TRANSLATION_X is 540 − 250 =
                    // 290 and SCALE_X is 1080 / 300 = 3.6.
                    val scaleX = panels[2]
                    // Only the SCALE_X animation carries the listener, so fn runs once. It is
                    // attached before any animation starts.
                    scaleX.addListener(UnitActionAdapter(fn))
                    for (panel in panels) {
                        panel.start()
                    }
                } else {
                    fn()
                }
            }
        } else {
            layoutAction()
        }
    }

    override fun run() {
        // The end marker is reached only when applyLayout returns normally or the interceptor
        // accepts the throwable; other throwables are rethrown first.
        TraceLogger.begin("TemplateFeedScene@3d56.initObservers\$16\$3")
        try {
            applyLayout()
        } catch (e: Throwable) {
            if (!ExceptionInterceptor.intercept(e)) {
                throw e
            }
        }
        TraceLogger.end("TemplateFeedScene@3d56.initObservers\$16\$3")
    }
}
