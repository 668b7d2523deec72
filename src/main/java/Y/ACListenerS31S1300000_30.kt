/*
 * Handles a view click in one of two ways, chosen by kind, and casts the untyped fields to
 * whatever that branch needs. Kind 0 marks a referral banner view as clicked and submits a
 * background task with the pendant id and count. It then logs the click and either hides the
 * cached banner service or opens the picture's jump link, and finally refreshes the page cache for
 * the entry source. Kind 1 reports an exposure event, then either passes the entry source to the
 * action-handler service in portrait or stores it on the hint view and posts an event.
 */
package Y

import X.ActionLogger4
import X.AnalyticsEvent3
import X.BannerService2
import X.BooleanHolder
import X.CashbackHintView
import X.DisplayUtils3
import X.EventBus10
import X.EventParamBuilder
import X.IncentiveManagerHolder
import X.LinkOpener
import X.PageCacheUtils
import X.ReferralBannerView3
import X.ServiceLocator26
import X.SettingsHolder9
import X.TaskExecutor9
import X.TuxDialogHelper
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.touchpoint.api.model.FeedCommonPicture
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import alrelin.api.wallet.tiktok.CheckEmailNotificationEligibilityResult

/**
 * What each field holds depends on kind. For kind 0, target is a ReferralBannerView3, banner a
 * ReferralFeedBanner and picture an optional FeedCommonPicture. For kind 1, target is a
 * CashbackHintView, banner a BooleanHolder and picture the eligibility data. Any other kind makes
 * a click do nothing.
 */
open class ACListenerS31S1300000_30(
    @JvmField var target: Any?,
    @JvmField var banner: Any?,
    @JvmField var enterFrom: String?,
    @JvmField var picture: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    final override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as ReferralBannerView3
                holder.clicked = true

                val pendant = banner as ReferralFeedBanner
                TaskExecutor9.submit(ACallableS1S0002000_11(
                    pendant.pendantId,
                    pendant.pendantCount ?: 0,
                    2
                ))

                val actionLogger = ActionLogger4
                val viewBanner = holder.banner
                // Only the exact value homepage_friends maps to friends_tab; every other entry
                // source, null included, is logged as homepage_hot.
                val entryFrom = if (enterFrom == "homepage_friends") "friends_tab" else "homepage_hot"
                val eventParam = LinkedHashMap<String, String>().apply {
                    put("enter_from", entryFrom)
                    // Banner event params are added after enter_from, so a banner key named
                    // enter_from overwrites the computed value.
                    viewBanner?.eventParams?.let { putAll(it) }
                }
                val touchPointApi = IncentiveManagerHolder.getTouchPointApi()
                touchPointApi?.logEvent("now_card_click", eventParam)
                ActionLogger4.logBannerClick(viewBanner?.pendantId ?: 0, HashMap(), null, null, null)

                val pictureObj = picture as FeedCommonPicture?
                val jumpLink = pictureObj?.button?.jumpLink ?: ""
                // A missing picture, button or link all become an empty string, which picks the
                // hide branch instead of navigation.
                if (jumpLink.isEmpty()) {
                    val taskExecutor = IncentiveManagerHolder.getCachedTask(8) as BannerService2?
                    taskExecutor?.hide()
                } else {
                    val context = holder.context
                    // Without a context, navigation is skipped silently, but the cache refresh and
                    // banner report below still run.
                    if (context != null) {
                        val info = holder.banner
                        val pendantId = info?.pendantId
                        val jumpUrl = info?.jumpUrl.orEmpty()
                        val attributeInfo = holder.banner?.attributeInfo
                        val isLogin = attributeInfo?.needLoginGate ?: false
                        val extraParam = holder.banner?.extraParams

                        LinkOpener.jump(context, pendantId, jumpLink, jumpUrl, isLogin, extraParam)
                    }
                }

                PageCacheUtils.getCache(enterFrom).refresh()
                holder.banner?.let { actionLogger.reportBanner(it) }
            }
            1 -> {
                val show = (banner as BooleanHolder).element
                val info = picture as CheckEmailNotificationEligibilityResult.Data

                val isEligible = info.eligibility
                val emailConsentNeeded = info.emailConsentNeeded
                // A missing setting becomes 0, and a fractional value is truncated, so 2.9 is
                // reported as 2.
                val seconds = (SettingsHolder9.showTimeSetting.value as Double?)?.toInt() ?: 0

                val eventBuilder = EventParamBuilder().apply {
                    put("show_position", "recharge_panel")
                    put("with_voucher", if (show) "1" else "0")
                    put("show_time", seconds.toString())
                    putEligibility(isEligible, emailConsentNeeded)
                    send()
                }
                eventBuilder.report()

                val host = target as CashbackHintView
                val ctx = enterFrom
                if (DisplayUtils3.isPortrait()) {
                    val actionHandlerService = ServiceLocator26
                        .getService(IActionHandlerService::class.java)
                    val activity = TuxDialogHelper.findActivity(host.container.context)
                    actionHandlerService.handle(activity, ctx)
                } else {
                    host.pendingEnterFrom = ctx
                    EventBus10.getDefault().post(AnalyticsEvent3(1))
                }
            }
        }
    }
}
