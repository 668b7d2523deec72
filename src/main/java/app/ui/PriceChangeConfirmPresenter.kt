/*
 * Opens the subscription price-change consent sheet and logs that it was shown. The single method
 * builds a confirm request from the subscriber's price-change info and a list of page parameters.
 * It then prepares the subscribe service and wraps the emitter in a presenter and a toast
 * listener. These go into a copy of the notification data, which is passed to the dialog factory.
 * The emitter goes only to those two helpers, so completing it is left to them. The show event is
 * sent only after a fragment was actually committed.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.SubPriceChangeConfirmRequest
import java.util.LinkedHashMap

class PriceChangeConfirmPresenter(
    private val subscribingInfo: SubscribingInfo,
    private val activity: Activity,
    private val priceChangeData: PriceChangeNotificationData,
    private val fragmentManager: FragmentManager
) : ResultListener7 {

    override fun accept(emitter: CompletableEmitter) {
        val anchorId = subscribingInfo.anchorInfo?.secUid.orEmpty()
        // With no anchor info this falls back to 0, so log_anchor_id is sent as "0".
        val anchorUserId = subscribingInfo.anchorInfo?.id ?: 0L
        // The checks run in order: an active subscription wins, so when isSubscribing is true the
        // state is "subscribed_not_expired" whatever the grace info says. The grace-period branch
        // is taken only when isInGracePeriod is not null-or-false as judged by isNullOrFalse.
        val isSubState =
            if (subscribingInfo.subInfo?.isSubscribing == true) {
                "subscribed_not_expired"
            } else if (!subscribingInfo.subInfo?.graceInfo?.isInGracePeriod.isNullOrFalse()) {
                "subscribed_expired_grace_period"
            } else {
                "not_subscribed"
            }
        val request = SubPriceChangeConfirmRequest().apply {
            secAnchorId = anchorId
            isFirstEntrance = subscribingInfo.subInfo?.priceChangeInfo?.isFirstEntrance == true
            source = 2
            orderId = subscribingInfo.subInfo?.priceChangeInfo?.orderId.orEmpty()
            contractId = subscribingInfo.subInfo?.priceChangeInfo?.contractId.orEmpty()
            secUserId = ""
        }

        // A LinkedHashMap keeps the parameters in the order they are inserted below.
        val params: HashMap<String, String?> = LinkedHashMap()
        params["from_id"] = "sub_change_price_email"
        params["room_id"] = "0"
        params["log_anchor_id"] = anchorUserId.toString()
        params["subscribe_state"] = isSubState
        // The secure id string fills both anchor_id and sec_anchor_id, while the numeric id goes
        // only to log_anchor_id.
        params["anchor_id"] = anchorId
        params["sec_anchor_id"] = anchorId
        params["need_high_state_page"] = "false"
        params["privilege_show_type"] = "vertical"
        params["privilege_page"] = "main_page"
        params["use_spark"] = "1"
        params["user_present"] = "1"
        params["is_native"] = "1"
        params["request_id"] = FeedTrackParams.getRequestId()
        params["video_id"] = FeedTrackParams.getVideoId()
        // The service is prepared before the presenter and dialog that rely on it are built.
        ServiceManager.getService(ISubscribeService::class.java).prepare()

        val customPresenter = SubscribeUtils2.ShowPriceChangeExtraPresenter(
            activity,
            emitter,
            subscribingInfo,
            anchorUserId,
            anchorId,
            isSubState,
            params
        )
        val toastListener = SubscribeUtils2.ShowPriceChangeToastListener(subscribingInfo, emitter)
        val updatedPriceChangeData =
            PriceChangeNotificationData.copyWith(priceChangeData, customPresenter, toastListener)
        // If the factory returns null, the method returns early: no fragment is committed and no
        // show event is sent.
        val fragment = SubscribeUtils2.createPriceChangeDialog(
            activity,
            updatedPriceChangeData,
            request,
            "app_start"
        ) ?: return
        // commit() schedules the replacement in the R.id.sz_ container rather than running it at
        // once.
        fragmentManager.beginTransaction().replace(R.id.sz_, fragment).commit()

        // Each put below passes the value first and the key second. Because renewal_time uses
        // toString() on a nullable value, a missing billing date is logged as the text "null".
        EventCenter.newBuilder("livesdk_subscription_change_price_sheet_show").apply {
            useGlobalData()
            put("app_start", "show_entrance")
            put("notify_and_consent", "show_type")
            put(subscribingInfo.subInfo?.priceChangeInfo?.oldPrice, "old_price")
            put(subscribingInfo.subInfo?.priceChangeInfo?.newPrice, "new_price")
            put(subscribingInfo.subInfo?.subscribedMonth, "subscribe_month")
            put("auto_sub", "subscribe_type")
            put(subscribingInfo.subInfo?.priceChangeInfo?.nextBillingDate.toString(), "renewal_time")
            send()
        }
    }
}
