/*
 * Helpers for gifts that open a scheme page. getSelectGiftId picks the panel gift to preselect
 * around a magic entrance gift. isSchemeGiftEligible decides from gift type, settings and
 * recipient count whether a gift message's tray may open a scheme page. jumpToSchemePage builds
 * the final scheme URL with room, recipient and position parameters and hands it to the hybrid
 * container service. The object holds no state. It reads global holders such as
 * GiftRecipientHolder and GiftPanelStateHolder, and jumpToSchemePage clears a pending enter-from
 * override as a side effect.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicFixToAllSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftOutfitEnableSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftTrayInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

object GiftSchemeHelper {

    /**
     * This is the lower bound for tabPosition; values below it leave the tab parameter out.
     */
    const val ZERO = 0

    /**
     * Scans once for the first magic entrance GiftPlainItem. If a GiftItem3 came before it, the
     * last such item's id is returned; otherwise the first GiftItem3 after it is used. For
     * example, [G3 a, G3 b, entrance] returns b and [entrance, plain, G3 c] returns c. With no
     * entrance, or no GiftItem3 on either side, inputGiftId comes back unchanged.
     */
    fun getSelectGiftId(inputGiftId: Long, list: LinkedList<BaseGiftItem2<*>>): Long {
        val positionCount = list.size
        var magicGiftEntranceIndex = -1
        var panelGiftIndex = -1
        var panelGiftItem : BaseGiftItem2<*>? = null
        list.forEachIndexed { index, giftItem ->
            if (giftItem is GiftPlainItem && giftItem.gift.isMagicEntranceGift()) {
                // panelGiftItem holds the latest GiftItem3 seen so far, so the one closest before
                // the entrance wins.
                val selectedItem = panelGiftItem
                if (selectedItem != null) {
                    val outputGiftId = selectedItem.id
                    Logger26.d("GiftPanelLeaf", "getSelectGiftId: find magic gift open default selected item success, " +
                            "index=$index, magicGiftEntranceIndex=$index, " +
                            "panelGiftIndex=$panelGiftIndex, inputGiftId=$inputGiftId, outputGiftId=$outputGiftId"
                    )
                    return outputGiftId
                }
                magicGiftEntranceIndex = index
            } else if (giftItem is GiftItem3) {
                if (magicGiftEntranceIndex != -1) {
                    val outputGiftId = giftItem.id
                    Logger26.d("GiftPanelLeaf", "getSelectGiftId: find magic gift open default selected item success, " +
                            "index=$index, magicGiftEntranceIndex=$magicGiftEntranceIndex, " +
                            "panelGiftIndex=$index, inputGiftId=$inputGiftId, outputGiftId=$outputGiftId"
                    )
                    return outputGiftId
                }
                panelGiftIndex = index
                panelGiftItem = giftItem
            } else if (index == positionCount - 1) {
                Logger26.e("GiftPanelLeaf", "getSelectGiftId: find magic gift open default selected item fail, index=$index, " +
                        "magicGiftEntranceIndex=$magicGiftEntranceIndex, panelGiftIndex=$panelGiftIndex, " +
                        "inputGiftId=$inputGiftId, outputGiftIdd=$inputGiftId"
                )
            }
        }
        return inputGiftId
    }



    /**
     * Returns false when there is no tray jump schema, which includes a null info.
     */
    fun isSchemeGiftEligible(info: GiftMessage4?, isExpRecord: Boolean): Boolean {
        if (info?.message?.mTrayInfo?.giftTrayJumpSchema.isNullOrEmpty()) {
            return false
        }
        // Outfit and outfit entrance gifts depend only on isExpRecord and the outfit setting. They
        // skip the magic setting and the recipient check below.
        if (isTrue(info?.message?.mGift?.isOutfitGift())) {
            return !isExpRecord && LiveGiftOutfitEnableSetting.INSTANCE.isEnable()
        }
        if (isTrue(info?.message?.mGift?.isOutfitEntranceGift())) {
            return !isExpRecord && LiveGiftOutfitEnableSetting.INSTANCE.isEnable()
        }
        // All other gifts need the magic setting on and isExpRecord false.
        val enabledStyle = LiveGiftMagicSetting.INSTANCE.isEnable()
        if (!enabledStyle || isExpRecord) {
            return false
        }
        // 多接收人
        if (GiftRecipientHolder.hasMultipleRecipients()) {
            // Only magic and magic entrance gifts are rejected when there are several recipients;
            // every other type stays eligible.
            if (isTrue(info?.message?.mGift?.isMagicEntranceGift())
            || isTrue(info?.message?.mGift?.isMagicGift())) {
                return false
            }
        }
        return true

    }

    /**
     * Nothing is opened when the gift, context or dataChannel is null, when no scheme URL is
     * found, or when the send-to-all block applies; each case logs an error and returns.
     */
    fun jumpToSchemePage(
        context: Context?,
        dataChannel: DataChannel?,
        schemeGift: Gift?,
        trayInfo: GiftTrayInfo?,
        enterFrom: String,
        giftPosition: Int,
        actualGiftPosition: Int,
        tabPosition: Int,
        requestPanelId: String?
    ) {
        // 礼物方案
        if (schemeGift == null) {
            Logger26.e(
                "LiveGiftSchemeEntranceHelper",
                "jumpToSchemePage error, schemeGift is null"
            )
            return
        }
        if (context == null || dataChannel == null) {
            Logger26.e(
                "LiveGiftSchemeEntranceHelper",
                "jumpToSchemePage error, context is null or dataChannel is null"
            )
            return
        }

        // From the gift tray the URL comes only from trayInfo, and a null schema returns from the
        // whole function. Other entry points use the gift's schemeInfo and fall back to an empty
        // string, which the check below rejects.
        val schemeUrl: String? = if (enterFrom == "gift_tray") {
            trayInfo?.giftTrayJumpSchema ?: run {
                Logger26.e(
                    "LiveGiftSchemeEntranceHelper",
                    "jumpToSchemePage error, schemeUrl is null or empty, schemeGiftType = " + schemeGift.schemeInfo?.schemeGiftType
                )
                return
            }
        } else {
            schemeGift.schemeInfo?.let {
                it.schemeUrl ?: ""
            } ?: ""
        }

        if (schemeUrl.isNullOrEmpty()) {
            Logger26.e(
                "LiveGiftSchemeEntranceHelper",
                "jumpToSchemePage error, schemeUrl is null or empty, schemeGiftType = " + schemeGift.schemeInfo?.schemeGiftType
            )
            return
        }

        Logger26.i(
            "LiveGiftSchemeEntranceHelper",
            "jumpToSchemePage schemeUrl = $schemeUrl, schemeGiftType = ${schemeGift.schemeInfo?.schemeGiftType}"
        )

        // With the send-to-all fix enabled and several recipients, magic and outfit gifts show a
        // toast and open nothing. This applies even to outfit gifts that isSchemeGiftEligible lets
        // through.
        if (LiveGiftMagicFixToAllSetting.INSTANCE.isEnable()
            && GiftRecipientHolder.hasMultipleRecipients()
            && (schemeGift.isMagicEntranceGift() || schemeGift.isMagicGift() || schemeGift.isOutfitGift() || schemeGift.isOutfitEntranceGift())
        ) {
            Logger26.e(
                "LiveGiftSchemeEntranceHelper",
                "jumpToSchemePage send gift to all block"
            )
            ToastUtils.show(R.string.p5a)
            return
        }

        val prettyId = dataChannel.get(RoomChannel::class.java)?.ownerUserId

        // An empty enterFrom becomes gift_panel before the override below is checked.
        var enterFromText: String = enterFrom
        if (enterFromText.isEmpty()) {
            enterFromText = "gift_panel"
        }
        // a pending enter-from override of the panel state is used once, then cleared
        val panelState = GiftPanelStateHolder.state
        if (panelState.useCustomEnterFrom && !StringUtils7.isEmpty(panelState.customEnterFrom)) {
            enterFromText = panelState.customEnterFrom
            panelState.useCustomEnterFrom = false
        }
        val sendGiftScene = LinkMicUtils2.getRoomStatus()
        // The selected recipient takes precedence; the room owner is the fallback target.
        val user: User? = GiftRecipientHolder.selectedRecipient
            ?: dataChannel.get(RoomChannel::class.java)?.owner

        val schemeBuilder = app.ui.SchemeUtils.create(schemeUrl)
        schemeBuilder.addParam("enter_from", enterFromText)
        // enter_time is the wall-clock time in milliseconds when the URL is built.
        schemeBuilder.addParam("enter_time", System.currentTimeMillis().toString())
        schemeBuilder.addParam("send_gift_scene", sendGiftScene ?: "")
        schemeBuilder.addParam("gift_to_user_id", user?.id.toString())
        schemeBuilder.addParam("gift_to_sec_user_id", user?.secUid.toString())
        schemeBuilder.addParam("container_gift_id", schemeGift.id.toString())
        schemeBuilder.addParam("anchor_id", (dataChannel.get(RoomChannel::class.java))?.owner?.id.toString())
        schemeBuilder.addParam("sec_anchor_id", (dataChannel.get(RoomChannel::class.java))?.owner?.secUid.toString())
        schemeBuilder.addParam("room_id", ((dataChannel.get(RoomChannel::class.java))?.id).toString())

        if (!StringUtils7.isEmpty(EnterParams4.enterUrlSource)) {
            schemeBuilder.addParam("enter_url_source", EnterParams4.enterUrlSource ?: "")
        }

        // A negative position such as -1 leaves the parameter out, while 0 is still sent.
        if (giftPosition >= 0) {
            schemeBuilder.addParam("gift_position", giftPosition.toString())
        }

        if (actualGiftPosition >= 0) {
            schemeBuilder.addParam("actual_gift_position", actualGiftPosition.toString())
        }

        if (tabPosition >= ZERO) {
            schemeBuilder.addParam("tab_position", tabPosition.toString())
        }

        if (requestPanelId.hasText() && requestPanelId != null) {
            schemeBuilder.addParam(
                "request_panel_id", requestPanelId
            )
        }

        // Every scheme page opened here gets bottom for both position and anchor.
        schemeBuilder.setPosition("bottom")
        schemeBuilder.setAnchor("bottom")
        val schemeWholeUrl = schemeBuilder.build().toString()

        // The callback ignores its argument, so the outcome of creating the container is not
        // observed here.
        ServiceLocator26.getService(IHybridContainerService::class.java)
            .createSparkContext(context, schemeWholeUrl) { _ -> }

    }

}
