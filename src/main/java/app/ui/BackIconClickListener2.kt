/*
 * Handles the back icon on the upgrade/downgrade package page. It logs the page state, runs the
 * fragment's retry callback and then picks a destination. A pending package info state blocks
 * navigation unless the back page is one of three listed pages. Otherwise a native caller with a
 * non-blank back scheme goes to the action handler service. A non-native caller instead gets a
 * Lynx scheme from the subscribe URL setting, with anchor, room, entrance and from_next_page
 * parameters appended before it is opened.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl

class BackIconClickListener2(
    val fragment: SubUpdowngradePackageFragment,
    val iconView: LiveIconView
) : View.OnClickListener{

    override fun onClick(v: View?) {
        val TAG = SubUpdowngradePackageFragment::class.java.simpleName
        Logger20.info(
            TAG,
            " subscribePackagePageData.backNativeScheme:" + fragment.pageState.backNativeScheme
        )
        Logger20.info(
            TAG,
            " subscribePackagePageData.backPage:" + fragment.pageState.backPage
        )
        // onRetry runs before the pending check, so it fires even when the early return below
        // skips navigation.
        fragment.onRetry.invoke()
        // Pending is read from the package info state; a missing view model, state or value counts
        // as not pending.
        val isUp = fragment.viewModel?.packageInfoState?.value?.isPending?:false
        // Example: while pending, backPage "user_all_in_one_in_live_room" continues to navigate,
        // but any other unlisted back page returns here.
        if (isUp && fragment.pageState.backPage!="user_subscribe_entry"&& fragment.pageState.backPage!="user_subscribe_state_five_split" && fragment.pageState.backPage!="user_all_in_one_in_live_room") {
            return
        }

        Logger20.info(
            TAG,
            " subscribePackagePageData.isFromNative:" + fragment.pageState.isFromNative
        )
        Logger20.info(
            TAG,
            " subscribePackagePageData.backNativeScheme:" + fragment.pageState.backNativeScheme
        )
        /* 从native来的 */
        if (fragment.pageState.isFromNative && TextHelper.hasText(fragment.pageState.backNativeScheme)) {
            val actionHandlerService = ServiceLocator12.getService(
                IActionHandlerService::class.java
            )
            actionHandlerService.handle(iconView.context, fragment.pageState.backNativeScheme)
        } else {
            // A native caller with a blank back scheme fails both conditions and nothing opens.
            if (!fragment.pageState.isFromNative) {
                /* 是 lynx 来的 */
                val value = LiveSubscribeLynxUrl.getValue()
                var back_url = value.getScheme(fragment.pageState.backPage)
                // 如果没有返回地址，默认跳转用户四状态页面
                if (back_url.isEmpty() && fragment.pageState.backPage == "subscribe_state_scheme") {
                    back_url = "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko-source%2Ffe%2Flive%2Flive_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=1&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription"
                }
                val eventUrl = if (back_url.isEmpty()) {
                    ""
                } else {
                    val event = EventBuilder7(back_url).apply {
                        addParam("anchor_id", fragment.pageState.secUid)
                        addParam("room_id", fragment.pageState.roomId)
                        addParam("show_entrance", fragment.pageState.showEntrance)
                        addIntParam(1,"from_next_page")
                    }.build()
                    event.toString()
                }
                // Opening is skipped whenever the lookup and the fallback both left the URL empty.
                if (eventUrl.isNotEmpty()) {
                    SchemeOpener.openScheme(iconView.context,eventUrl, null)
                }
            }

        }
    }

}
