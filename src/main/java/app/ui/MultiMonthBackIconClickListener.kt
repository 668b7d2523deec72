/*
 * Handles the back icon on the multi-month package page. It tracks a return click, runs the
 * fragment's dismiss callback and then chooses a destination from the fragment's subConfig. A
 * pending package detail blocks navigation unless the back page is one of two listed pages.
 * Otherwise a native caller's back scheme goes to the action handler service. A non-native caller
 * instead gets a Lynx scheme from the subscribe URL setting, with page parameters appended.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl

class MultiMonthBackIconClickListener(
    val fragment: SubPackageMultiMonthFragment,
    val iconView: LiveIconView
) : View.OnClickListener{

    override fun onClick(v: View?) {
        // The click counts as an update exactly when the package detail carries tips info; a null
        // view model or value gives false.
        val isUpdate = fragment.viewModel?.packageDetailInput?.value?.tipsInfo != null
        GuideTracker.logSubscriptionUpdateClick(isUpdate, "return", fragment.viewModel?.packageDetailInput?.value?.tipsInfo)
        // The dismiss callback runs before the pending check, so dismissal happens even when
        // navigation is skipped.
        fragment.onDismissCallback.invoke()

        val isUp = fragment.viewModel?.packageDetailInput?.value?.isPending ?: false
        // Only two back pages are exempt here, so a pending detail with backPage
        // "user_all_in_one_in_live_room" returns early.
        if (isUp && fragment.subConfig.backPage!="user_subscribe_entry" && fragment.subConfig.backPage!="user_subscribe_state_five_split") {
            return
        }

        /* 从native来的 */
        if (fragment.subConfig.isFromNative && TextHelper.hasText(fragment.subConfig.backNativeScheme)) {
            val actionHandlerService = ServiceLocator12.getService(
                IActionHandlerService::class.java
            )
            actionHandlerService.handle(iconView.context, fragment.subConfig.backNativeScheme)
        } else {
            // A native caller with a blank back scheme opens nothing.
            if (!fragment.subConfig.isFromNative) {
                /* 是 lynx 来的 */
                val value = LiveSubscribeLynxUrl.getValue()
                var back_url = value.getScheme(fragment.subConfig.backPage)
                // 如果没有返回地址，默认跳转用户四状态页面
                if (back_url.isEmpty() && fragment.subConfig.backPage == "subscribe_state_scheme") {
                    back_url = "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko-source%2Ffe%2Flive%2Flive_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription"
                }
                val eventUrl = if (back_url.isEmpty()) {
                    ""
                } else {
                    val event = EventBuilder7(back_url).apply {
                        addParam("anchor_id", fragment.subConfig.secUid)
                        addParam("room_id", fragment.subConfig.roomId)
                        addParam("show_entrance", fragment.subConfig.showEntrance)
                        addIntParam(1,"from_next_page")
                        // log_param from subConfig is appended after the shared parameters.
                        addParam("log_param", fragment.subConfig.logParam)
                    }.build()
                    event.toString()
                }
                if (eventUrl.isNotEmpty()) {
                    SchemeOpener.openScheme(iconView.context,eventUrl, null)
                }
            }

        }
    }



}
