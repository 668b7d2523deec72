/*
 * Presenter for the extended gift public screen. On attach, it replays gift history from the
 * GiftHistoryManagerChannel service into its queue and then listens for new gift messages.
 * attachView sets dataChannel and fills the queue before calling notifyLoaded. It then calls
 * super.attachView and subscribes to screen status and type changes. registerListener and
 * detachView add and remove the same giftHistoryListener through the receiver's data channel.
 */
package app.ui

import com.bytedance.android.live.publicscreen.api.GiftHistoryManagerChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenType
import com.bytedance.android.livesdk.model.message.GiftMessage

class ExtendedGiftPresenter(shouldShow: Boolean) :
    PublicScreenPresenter<RankStickerView>(shouldShow) {

    val giftHistoryListener: MessageListenerAdapter3<GiftMessage?> =
        MessageListenerAdapter3(
            this
        )

    /**
     * Returns the largest Int, so no other presenter can report a higher priority value.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun pageType(): GiftPageType {
        return GiftPageType.ExtendedGift
    }

    override fun canRecycle(): Boolean {
        return false
    }

    override fun onClear() {
    }

    override fun registerListener() {
        // If the receiver or its data channel is null, no listener is registered and nothing is
        // reported.
        val dataChannel = this.receiver?.dataChannel ?: return
        val giftHistoryService =
            dataChannel.cd0(GiftHistoryManagerChannel::class.java) as FloatWindowManager?
        if (giftHistoryService != null) {
            giftHistoryService.addListener(giftHistoryListener)
        }
    }

    override fun attachView(view: RankStickerView) {
        this.dataChannel = view.provideDataChannel()
        // The service is looked up on the channel just taken from the view, not on the receiver's
        // channel.
        val init =
            this.dataChannel?.cd0(GiftHistoryManagerChannel::class.java) as FloatWindowManager?
        if (init != null) {
            val history = init.getHistory()
            Logger.info(
                "ExtendedPublicScreenGiftPresenter",
                "manager size =" + history.size
            )

            history.forEach { message ->
                val gift = MessageHelper.createMessageCell(message)
                gift?.let {
                    val queue = this.giftQueue
                    queue.messages.add(it)
                    // While filtering is on, only cells that pass the filter become visible
                    if (!queue.filterEnabled || !queue.isFilteredOut(it)) {
                        queue.visibleMessages.add(it)
                    }
                }

            }

            // Called only after every history cell has been queued.
            init.notifyLoaded()
        }

        super.attachView(view)
        // Throws NullPointerException if the receiver is still null after super.attachView.
        this.receiver!!.historyAttached = true
        val dataChannel = this.dataChannel ?: return
        // The two lambdas forward LiveExtendedScreenStatus and LiveExtendedScreenType values to
        // the superclass handlers enabledChanged and typeChanged.
        dataChannel.XF2(
            this.mView,
            LiveExtendedScreenStatus::class.java,
            { o: Boolean? ->
                super.enabledChanged(
                    o
                )
            })
        dataChannel.XF2(
            this.mView,
            LiveExtendedScreenType::class.java,
            { o: Int? ->
                super.typeChanged(
                    o
                )
            })
    }

    override fun detachView() {
        super.detachView()
        // Detaching uses the receiver's data channel, not the dataChannel field set in attachView.
        val dataChannel = this.receiver?.dataChannel ?: return
        val giftHistoryService =
            dataChannel.cd0(GiftHistoryManagerChannel::class.java) as FloatWindowManager?
        if (giftHistoryService != null) {
            giftHistoryService.removeListener(giftHistoryListener)
        }
    }
}
