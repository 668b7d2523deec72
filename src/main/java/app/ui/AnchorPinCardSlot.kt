/*
 * Drives a bottom pop card in a live room. showCard resets the room's CardManager state and
 * preloads the card content when the holder's view object passes CardFilter2. It then takes or
 * creates an animation task and starts it through the room's controller. checkToDismiss stops and
 * drops that task and hides the slot. onDestroy clears the room's manager and destroys the
 * preloaded card stored under the room id string, or "0" with no room, which is the same string
 * the preload receives.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS591S0100000_29

class AnchorPinCardSlot(
    @JvmField val context: Context
) : PopCardWidget(context, false), CardListener3 {

    /* ── 定数 / Constants ─────────────────────────────────────── */
    @JvmField
    val cardDelegate: CardDelegate =
        CardDelegate(this@AnchorPinCardSlot, this, slotConfig)

    /**
     * Declared after cardDelegate because Kotlin runs property initializers in order and this one
     * reads cardDelegate.delegateCallback. The holder's listener is this slot.
     */
    @JvmField
    val cardHolder: PopupCardWidget =
        PopupCardWidget(context, cardDelegate.delegateCallback, slotConfig)
            .apply { listener = this@AnchorPinCardSlot }

    /* ── 動的状態 / Mutable state ───────────────────────────────── */
    @JvmField
    var animTask: AnimTask? = null
    /**
     * Filled from CardManager on the first showCard and kept afterwards. It stays null if the
     * manager returns nothing for the room, and then no task is started or stopped.
     */
    @JvmField
    var cardController: AnimTaskManager? = null

    /* ── PopCardWidget overrides ─────────────────────────────── */
    override fun showCard(isEnterRoom: Boolean) {
        // 既存カードをクリア
        CardManager.get(room?.id)?.setState(4, null)

        // Lynx プリロード
        (cardHolder.popCardVo)
            ?.takeIf { CardFilter2.isValid(it) }
            ?.let { vo ->
                LynxCardPreloader.preload(
                    PreloadLynxCardParam(
                        context,
                        room?.id?.toString() ?: "0",
                        vo.lynxCardInfo?.lynxCardSchema.orEmpty(),
                        vo.cardType,
                        vo.productId,
                        CardAction3(vo, room?.id),
                        PinCardRequestParams(
                            vo,
                            trackingParams,
                            linkedMapOf<String, Any>(
                                "is_enter_room_card" to if (isEnterRoom) "1" else "0",
                                "is_sync_enter_room" to if (!isSyncDisabled) "1" else "0",
                                "click_enter_room_time" to
                                        (trackingParams.getParam("click_enter_room_time")?.toLongOrNull() ?: 0L)
                            )
                        )
                    )
                )
            }

        // アニメーション開始
        if (cardController == null) cardController = CardManager.get(room?.id)
        if (animTask == null) {
            // Reuses the controller's task 0 when it exists, otherwise builds AnimTask(0, 200).
            // The card id is set only here, so later shows keep the first id until checkToDismiss
            // clears the task.
            val task = cardController?.getTask(0) ?: AnimTask(0, 200)
            animTask = task
            task.cardId = cardHolder.popCardVo?.popCardId
        }
        animTask?.listener = AwS591S0100000_29(this@AnchorPinCardSlot, 184)
        cardController?.startTask(animTask)
    }

    override fun checkToDismiss() {
        Logger16.log("checkToDismiss")
        // アニメーション停止
        animTask?.let { if (cardController != null) cardController?.stopTask(it, true) }
        // Cleared so the next showCard fetches or builds a task again and re-reads the card id.
        animTask = null

        // スロット非表示
        slotViewModel?.let { LiveECommerceHelper.setSlotVisible(it, false) }
    }

    override fun prepareUi() {
        // 表示状態変更
        slotViewModel?.let { LiveECommerceHelper.setSlotVisible(it, false) }
        EventBus2.post(ECPopCardShownStateEvent(1))
    }

    /* ── CardListener3 overrides ─────────────────────────────── */
    override fun shouldShow(param: Map<String, Any>): Boolean {
        return super.shouldShow(param)
    }

    override fun isCardTypeSupported(type: Int): Boolean {

        // 設定値の show フラグで可否を判定
        return 1 == AnchorPinConfigHolder.anchorPinConfigLazy.value.show
    }


    override fun getCardState(): BaseCardHolder2 = cardHolder

    override fun getCardController(): PopCardContext = cardDelegate
    /**
     * These are fixed answers: this slot always reports the room owner and e-commerce disabled.
     */
    override fun isRoomOwner(): Boolean = true
    override fun isEcEnabled(): Boolean = false

    /* ── Basic getters ───────────────────────────────────────── */
    override fun getSlotType(): Enum<*> = SlotType.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR

    /* ── Cleanup ─────────────────────────────────────────────── */
    override fun onDestroy() {
        super.onDestroy()
        CardManager.clear(room)

        // ルームキーで保持中の Lynx カードを破棄
        val roomKey = room?.id?.toString() ?: "0"
        // remove returns null when nothing is stored under the key, so destroy is then skipped.
        LynxCardPreloader.cardMap.remove(roomKey)?.kitView?.destroy(true)
    }
}
