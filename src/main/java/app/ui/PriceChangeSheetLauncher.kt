/*
 * Shows a subscription price-change sheet when accept is called. It builds a confirm request and a
 * map of tracking parameters from the subscribing info, then creates the dialog. The dialog's left
 * and right actions capture the emitter and that data. The dialog is attached through the fragment
 * manager, and only then is a sheet-show event logged. If no dialog is created, the method returns
 * early and logs nothing.
 */
package app.ui

import X._0sgk
import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.SubPriceChangeConfirmRequest
import kotlin.jvm.internal.AwS1S2400100_17
import kotlin.jvm.internal.AwS411S0200000_17

class PriceChangeSheetLauncher(
    val subscribingInfo: SubscribingInfo,
    val activity: Activity,
    val priceChangeData: PriceChangeNotificationData,
    val fragmentManager: FragmentManager
) : ResultListener7 {

    override fun accept(emitter: _0sgk) {
        val emailRequest = SubPriceChangeConfirmRequest().apply {
            // Missing anchor or price-change info falls back to empty strings and false, so the
            // request is always filled in.
            this.secAnchorId = subscribingInfo.anchorInfo?.secUid ?: ""
            this.isFirstEntrance = subscribingInfo.subInfo?.priceChangeInfo?.isFirstEntrance ?: false
            this.source = 2
            this.orderId = subscribingInfo.subInfo?.priceChangeInfo?.orderId ?: ""
            this.contractId = subscribingInfo.subInfo?.priceChangeInfo?.contractId ?: ""
            this.secUserId = ""
        }

        // Defaults to 0L when anchor info is absent, so log_anchor_id becomes "0".
        val anchorUserId = subscribingInfo.anchorInfo?.id ?: 0L
        val anchorId = subscribingInfo.anchorInfo?.secUid ?: ""

        // The branches are checked in order, so an active subscription is reported ahead of any
        // grace-period flag.
        val subscribeState = when {
            subscribingInfo.subInfo?.isSubscribing == true -> "subscribed_not_expired"
            !ViewUtils.isNotTrue(subscribingInfo.subInfo?.graceInfo?.isInGracePeriod) -> "subscribed_expired_grace_period"
            else -> "not_subscribed"
        }

        // A linked map keeps these keys in insertion order.
        val schema = linkedMapOf<String, String>().apply {
            put("from_id", "sub_change_price_email")
            put("room_id", "0")
            put("log_anchor_id", anchorUserId.toString())
            put("subscribe_state", subscribeState)
            put("anchor_id", anchorId)
            // The same secUid value goes under both anchor_id and sec_anchor_id.
            put("sec_anchor_id", anchorId)
            put("need_high_state_page", "false")
            put("privilege_show_type", "vertical")
            put("privilege_page", "main_page")
            put("use_spark", "1")
            put("user_present", "1")
            put("is_native", "1")
            put("request_id", LiveLogContext.requestId())
            put("video_id", LiveLogContext.videoId())
        }

        getService(ISubscribeService::class.java).prepare()

        // The copy swaps in the two actions and leaves the passed priceChangeData as it is.
        val dialog = createPriceChangeDialog(
            activity,
            priceChangeData.copy(
                altLeft =  AwS1S2400100_17(activity,emitter,subscribingInfo,anchorUserId,anchorId,subscribeState,schema,0),
                altRight = AwS411S0200000_17(subscribingInfo,emitter,23)
            ),
            emailRequest,
            "app_start"
        ) ?: return

        fragmentManager.LJIIJ().apply {
            LJIJ(R.id.sz_, dialog, null)
            LJIIJ()
        }

        var x = eventFactoryCreateEvent("livesdk_subscription_change_price_sheet_show")

        x.setChannelGlobals()
        x.putValue("app_start", "show_entrance")
        x.putValue("notify_and_consent", "show_type")
        x.putValue(subscribingInfo.subInfo?.priceChangeInfo?.oldPrice, "old_price")
        x.putValue(subscribingInfo.subInfo?.priceChangeInfo?.newPrice, "new_price")
        x.putValue(subscribingInfo.subInfo?.subscribedMonth,"subscribe_month")
        x.putValue("auto_sub","subscribe_type")
        // A null nextBillingDate turns into the string "null" here, because Kotlin's toString
        // works on nullable receivers.
        x.putValue(subscribingInfo.subInfo?.priceChangeInfo?.nextBillingDate.toString(),"renewal_time")

        x.eventLogger()
    }
}
