/*
 * A medium-size panel hosts the retouch tab session, and its look depends on the presenter's mode.
 * In retouch or multi-track retouch mode it only gets a rounded-top background. Otherwise it marks
 * itself loaded, resizes to the bottom bar area and takes the themed panel background.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

/**
 * 轨道调节面板
 */
class EditorProPanelScene : BasePanelScene<EpRetouchTabPanelSession, Unit>() {
    override fun stateCallback(): (ScenePanelState) -> Unit = { }

    override fun serviceCallback(): (DiContainerBuilder) -> Unit = { }

    override fun onDetermineSize(): PanelSize = PanelSize.MEDIUM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retouchTabPresenter = presenter
        // If either flag is true the method returns early, so hasLoaded stays unset and the layout
        // height is left unchanged.
        if (retouchTabPresenter?.isRetouchMode == true || retouchTabPresenter?.editorProState?.getRetouchMultiTrackMode() == true) {
            view.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.bm
                topLeftRadius = 12.dp
                topRightRadius = 12.dp
            }.build(view.context)
            return
        }
        // 面板高度跟随底部区域高度
        hasLoaded = true
        view.layoutParams?.let {
            val maxBottomBarHeight = mActivity?.findViewById<View>(R.id.xrk)
            val topHeight = maxBottomBarHeight?.measuredHeight ?: DimensionConstants.getDefaultHeight()
            // The height is the reference height plus a fixed offset, for example 300 + 40 = 340.
            // A missing view falls back to the default height.
            it.height = topHeight + ControlHeightCalculator.heightOffset
            view.requestLayout()
        }
        view.background = GradientDrawableBuilder().apply {
            colorAttr = ThemeAttrResolver.resolvePanelBackgroundColor()
        }.build(view.context)
    }
}
