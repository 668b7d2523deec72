package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS266S0000000_29

class AddToHomeShareItem(val shareParams: ShareActionParams) : SharePanelItem {

    override fun compareWith(display: Orientation4): Int =
        ShareActions.compareWithDisplay(display)

    override fun getLabelRes(): Int = if (!enable()) 1 else 0
    override fun bindLabel(view: TextView) = ShareActions.bindLabel(this, view)

    override fun bindIcon(icon: ImageView, container: View, index: Int) = Unit

    override fun getIconRes(): Int = R.raw.icon_now_dual_fill

    override fun getTitleRes(): Int = R.raw.icon_now_dual_fill

    override fun getShareTarget(): ShareChannelType2 = ShareChannelType2.ShareButton
    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
        MinisEventTracker.reportEntryPoint(ShareEntryPoint.CONTAINER_MORE_FUNCTION_ROUTE)
        MinisShortcutUtils.addShortcut(
            activity = shareParams.activity,
            callback = AFwS266S0000000_29.`get$arr$`(160)
        )
        ShareSheetPanelFragment._pnsPageId
        SharePanelLauncher2.dismissSharePanel(context)
        MinisEventTracker.reportMoreFunctionalPanelClick("home_page_add", "")
    }

    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) = Unit
    override fun isEnabledForShare(): Boolean = false
    override fun onShareCancel(context: Context, bsp: BaseSharePackage) =
        ShareActions.cancelShare(context, bsp, this)

    override fun getSortWeight(): Int = R.string.ahs

    override fun isHidden(): Boolean = false

    override fun isSelected(): Boolean = false

    override fun isVisible(): Boolean = true

    override fun enable(): Boolean = true

    override fun isRecommended(): Boolean = false

    override fun getPriority(): Int = 100

    override fun key(): String = "minis_add_to_home"

    override fun onReset() = Unit

    override fun getDefaultPosition(): Int = 0

    override fun getAlpha(): Float = -1f

    override fun label(): String = ""

    override fun getSubLabel(): String = ""
    override fun getPlatform(): ItemStyle2 = ItemStyle2.NORMAL
    override fun onDetach() = Unit

    override fun onItemClick(view: View, bsp: BaseSharePackage) = Unit

    override fun onItemPreview(view: View, bsp: BaseSharePackage) =
        ShareActions.handleSharePreview(this, view, bsp)

    override fun onItemLongClick(view: View, bsp: BaseSharePackage) =
        ShareActions.handleShareClick(this, view, bsp)
}
