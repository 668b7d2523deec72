/*
 * Adds an "open in browser" entry to a share panel, showing a globe or compass icon depending on
 * whether the ad web service intercepts the panel's URL. Starting a share first reports an
 * open-in-browser event unless that service positively intercepts the URL. It then builds a view
 * intent for the share package's URL and starts it only when some activity can handle it. Preview,
 * cancel, long-press and label binding go through the shared ShareActions helpers, with this item
 * passed as the source.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R

/**
 * sharePanel.url is only used for the interception check; the URL actually opened comes from the
 * share package given to onShareStart.
 */
class BrowserShareAction(val sharePanel: AdWebShareActionData) : SharePanelItem {

    override fun getKey() = ""

    override fun label() = ""

    override fun getLabelRes() = if (enable()) 0 else 1

    override fun bindLabel(view: TextView) = ShareActions.bindLabel(this, view)

    override fun getDefaultPosition() = 0

    override fun key(): String = "browser"

    override fun getTitleRes(): Int {
        val iAdWebUIUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // If the service lookup yields null, the comparison with true fails and the compass icon
        // is chosen, the same as a false answer.
        return if (iAdWebUIUtils?.shouldInterceptUrl(sharePanel.url, null) == true) {
            R.raw.icon_globe
        } else {
            R.raw.icon_2pt_compass
        }
    }

    override fun getIconFilledRes(): Int = R.raw.icon_compass_fill

    override fun getPlatform(): ItemStyle = ItemStyle.NORMAL

    override fun getAlpha(): Float = -1f

    override fun getSortWeight(): Int = R.string.m1z

    override fun getPriority(): Int = 100

    override fun getShareTarget(): ShareChannelType = ShareChannelType.ShareButton

    override fun isEnabledForShare(): Boolean = false

    override fun isRecommended(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun isHidden(): Boolean = false

    override fun isVisible(): Boolean = true

    override fun enable() = true

    override fun onPrepare() {
    }

    override fun onReset() {
    }

    override fun onItemClick(view: View, bsp: BaseSharePackage) {
    }

    override fun bindIcon(view: ImageView, anchor: View, position: Int) {
    }

    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) {
    }

    override fun onItemLongClick(view: View, bsp: BaseSharePackage) {
        // A long press is routed through the shared click handling rather than onItemClick.
        ShareActions.handleShareClick(this, view, bsp)
    }

    override fun onItemPreview(view: View, bsp: BaseSharePackage) {
        ShareActions.onItemPreview(this, view, bsp)
    }

    override fun compareWith(other: Orientation): Int = ShareActions.compareWith(other)

    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        ShareActions.onShareCancel(context, bsp, this)
    }

    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
        val iAdWebUIUtils = pluggableSpi(IAdWebUIUtils::class.java)
        // "!= true" treats a missing service and a false answer alike, so the event fires unless
        // interception is explicitly reported; a missing aweme_id extra is passed on as null.
        if (iAdWebUIUtils?.shouldInterceptUrl(sharePanel.url, null) != true) {
            ShareDependServiceImpl.getInstance().onOpenInBrowser(
                bsp.extras.getString("aweme_id"),
                bsp
            )
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The opened URL is parsed through UriProtector from bsp.url.
        intent.data = UriProtector.parse(bsp.url)
        SandboxHelper.getSandboxService().appendDataFlowId(intent, 1207967489)
        // When no activity resolves, nothing is started and neither monitor hook runs, so the call
        // returns without any visible effect.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            // Both monitor hooks run just before the start, and only for intents that resolved.
            RouterPageMonitor.dispatcher
                .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentMonitor.onStartActivity(intent, context)
            ActivityStartHelper.startActivity(
                context,
                intent,
                CallerToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMsHj6gj6EX8wzTRorlOKkjcSNsmiwOWdXtgyXeKyMpGIJ964eg2B2gpSKWDsjyxrpUg==",
                    null
                )
            )
        }
    }
}
