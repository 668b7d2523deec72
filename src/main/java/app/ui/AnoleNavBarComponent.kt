/*
 * Native navigation bar that inflates its layout in bindView, sized to full width and content
 * height. The bar gets one start back icon, which dispatches a close-page action, plus a
 * transparent background and a top margin equal to the status bar height. A separate view gets a
 * dark-to-transparent top-down gradient scrim. It always reports ready and never floating.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 原生实现的导航栏组件：带返回按钮的 TuxNavBar 以及顶部渐变蒙版
 */
class AnoleNavBarComponent(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    context: ComponentContext,
    anoleContext: Context,
    anoleContextWrapper: ProgressListener
) : AnoleComponentBase(model, adModel, context, anoleContext) {

    /**
     * Keeps the progress listener passed at construction; inside bindView the parameter named
     * callback shadows this property.
     */
    val callback = anoleContextWrapper

    val navBarModel by LazyFactory.create { adModel.extra("navBar_model", NavBarModel::class.java) }

    override fun isReady(): ReadyResult {
        return ReadyResult(true, null)
    }

    override fun isFloating(): Boolean {
        return false
    }

    override fun bindView(group: ViewGroup, callback: ComponentCallback) {
        super.bindView(group, callback)
        // 宽度撑满，高度自适应
        cardSize = AnoleCardSize(-1.0, -2.0)
        // The view is replaced by a fresh inflation on every bindView call, rather than being
        // built once at construction.
        view = ViewUtils.inflate(ViewUtils.getLayoutInflater(anoleContext), R.layout.mh, parentGroup, false)
        view?.apply {
            // 导航栏左侧返回按钮
            findViewById<TuxNavBar>(R.id.jet)?.apply {
                val navActions = NavActionBuilder()
                val backAction = NavIconAction()
                val iconConfig = TuxIconConfigBuilder()
                iconConfig.iconRes = R.raw.icon_chevron_left_offset_ltr
                iconConfig.iconColor = ContextUtil.resolveAttr(R.attr.e5, anoleContext)
                iconConfig.iconWidth = ResUtil.dimen(DpUtils.dp(24))
                iconConfig.iconHeight = ResUtil.dimen(DpUtils.dp(24))
                backAction.init()
                backAction.iconConfig = iconConfig
                backAction.setClickAction {
                    // 关闭页面
                    componentContext.dispatch(
                        ActionWrapper(ClosePageEventPayload("", null)),
                        this@AnoleNavBarComponent
                    )
                }
                navActions.setStartFirstItem(backAction)
                setNavActions(navActions)
                setNavBackground(Color.TRANSPARENT)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = LiveScreenUtils.getStatusBarHeight(anoleContext)
                }?.also {
                    ViewUtils.setLayoutParams(this, it)
                }
            }

            // 背景增加半透明渐变蒙版
            findViewById<View>(R.id.bna)?.apply {
                background = GradientDrawable().apply {
                    // 0x3D000000 is black at alpha 0x3D, about 24 percent, fading to fully
                    // transparent toward the bottom.
                    colors = intArrayOf(0x3D000000, Color.TRANSPARENT)
                    shape = GradientDrawable.RECTANGLE
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
            }
        }
    }
}
