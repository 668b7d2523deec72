package app.ui

import Y.DialogActionListener
import android.content.Context
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17

/**
 * Coroutine job of openSendGiftPopup in PopupUtil.kt.
 * Ensures gift availability and either sends the gift
 * or shows a confirmation dialog.
 */
class OpenSendGiftPopupJob(
    private val sendGiftEventData: SendGiftEventData,
    private val channel: DataChannel,
    private val context: Context,
    private val canSendGift: () -> Boolean,
) {

    suspend fun execute() {
        TraceLogger.begin("PopupUtilKt@4fd8.openSendGiftPopup\$1")
        val giftId = sendGiftEventData.giftId
        var deferred: Deferred<Boolean>
        if (GiftService.instance.findGiftById(giftId) != null) {
            deferred = CompletableDeferred2(true)
        } else {
            SafeRunner2.run(AFwS193S0000000_17.`get$arr$`(216))
            val completableDeferred = CompletableDeferred2<Boolean>()
            val callback = GiftAvailabilityCallback(giftId, completableDeferred)
            val channelId = getChannelId(channel)
            val room = getRoom(channel)
            GiftService.instance.syncGiftList(
                callback,
                channelId,
                11,
                room != null && room.ownerUserId == UserService.getInstance().user().currentUserId
            )
            deferred = completableDeferred
        }
        if (!deferred.await()) {
            ActivityUtils2.requireActivitySafe(context)?.let {
                val toastBuilder = ToastBuilder6(it)
                toastBuilder.setText(R.string.ubj)
                toastBuilder.show()
            }
        } else if (canSendGift()) {
            val sendGiftParams = IncentiveSendGiftParams(false, false, sendGiftEventData.sourceTag, 1, giftId, null)
            ServiceLocator12.getService(IGiftService::class.java).sendIncentiveGift(sendGiftParams, channel)
        } else {
            val giftPopupState = GiftPopupCallbacks(context, channel, sendGiftEventData.sourceTag, giftId)
            val quantityCount = ComboTypeChecker.getComboCount().toInt()
            val giftComboNumText = ResourceUtils4.getQuantityStringFormatted(R.plurals.sl, quantityCount, Integer.valueOf(quantityCount))
            val quantityText = ResourceUtils4.getQuantityStringFormatted(R.plurals.sj, quantityCount, Integer.valueOf(quantityCount))
            giftPopupState.dialog = AlertDialogBuilder(context).apply {
                setDefaults()
                icon = GeckoRemoteImage("tiktok_live_revenue_demand_5", "ttlive_ic_exchange_pre_rewards.png").also {
                    it.mirrorMode = 1
                }
                iconWidth = DimensionUtils2.toPx(DpConverter2.toDp(52f))
                iconHeight = DimensionUtils2.toPx(DpConverter2.toDp(85f))
                setMessage(quantityText)
                isCancelable = false
                title = giftComboNumText
                onCancelListener = GiftPopupCancelListener(giftPopupState)
                onDismissListener = GiftPopupDismissListener(giftPopupState)
                val actionListBuilder = ActionListBuilder()
                val actionItemBuilder1 = ActionItemBuilder()
                actionItemBuilder1.text = ResourceUtils4.getStringResource(R.string.uzc)
                actionItemBuilder1.listener = DialogActionListener(giftPopupState, 11)
                actionListBuilder.addItem(PrimaryDialogButton(actionItemBuilder1))
                val actionItemBuilder2 = ButtonSpec2()
                actionItemBuilder2.text = ResourceUtils4.getStringResource(R.string.uza)
                actionItemBuilder2.listener = DialogActionListener(giftPopupState, 12)
                actionListBuilder.addItem(CancelDialogButton(actionItemBuilder2))
                actionListBuilder.layoutMode = 1
                setActionList(ActionList(actionListBuilder))
            }.build()
            ViewUtils2.showDialog(giftPopupState.dialog)
        }
        TraceLogger.end("PopupUtilKt@4fd8.openSendGiftPopup\$1")
    }

}
