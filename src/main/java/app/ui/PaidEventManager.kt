/*
 * Shows a room cover in the given container, adds the paid event mask widget once, and starts a
 * self-renewing random timer while the in-room risk check setting is on. As the IAP result
 * listener, it turns each pay result into a TextState on PaidEventAmountChannel. A success carries
 * the product's one-time price, and a failure carries false with an empty amount. productId must
 * be set before a success arrives, or the result is published as an empty amount.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.event.api.data.PaidEventAmountChannel
import com.bytedance.android.livesdk.livesetting.LiveEventIAPMerchantID
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventInRoomRiskCheckSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

/**
 * Loads the paid event mask widget and publishes the IAP price of the event to the data channel.
 */
class PaidEventManager(
    val dataChannel: DataChannel?,
    widgetManager: RecyclableWidgetManager?,
    val room: Room,
) : IapResultListener {

    /**
     * Holds the constructor's RecyclableWidgetManager under its WidgetManager supertype;
     * loadMaskWidget loads the mask widget into it.
     */
    val widgetManager: WidgetManager? = widgetManager
    val merchantId: String? = LiveEventIAPMerchantID.INSTANCE.getValue()

    /**
     * Handle of the latest timer subscription; each reschedule overwrites it.
     */
    var countdownSubscription: SubscriptionHandle? = null
    var widget: LiveWidget? = null
    val lazyValueA: Any? = LazyFactory2.create { scheduleTimer() }
    val lazyValueB: Any? = LazyFactory2.create { }
    var pollCount: Int = 0
    /**
     * Key looked up in the products map of onPaySuccess; while null, every success publishes false
     * with an empty amount.
     */
    var productId: String? = null

    /** Starts a timer with a random delay of 30 to 150 seconds when the in-room risk check is enabled. */
    fun scheduleTimer() {
        // nextInt(121) yields 0 to 120, so the delay runs from 30 s (0) to 150 s (120); each
        // firing calls scheduleTimer again, so the timer repeats with a fresh delay until the
        // setting is off.
        if (LivePaidEventInRoomRiskCheckSetting.INSTANCE.enable()) {
            countdownSubscription = TimerObservable.timer(
                (SecureRandom().nextInt(121) + 30).toLong(),
                TimeUnit.SECONDS
            ).compose(IoMainSchedulerTransformer())
                .subscribe({ scheduleTimer() }, ReportSubscriber)
        }
    }

    /**
     * The footer of the failed event is only logged; listeners on the channel just see false with
     * an empty amount.
     */
    override fun onPayFailed(responseEntity: LoadEvent2) {
        Logger20.info(TAG, "fail" + responseEntity.footer)
        if (dataChannel != null) {
            dataChannel.put(PaidEventAmountChannel::class.java, TextState(false, ""))
        }
    }

    /** Publishes the one-time purchase price of the current product, or an empty amount if there is none. */
    override fun onPaySuccess(event: ProductsEvent) {
        Logger20.info(TAG, "success")
        // Local copy so the null check holds for the map lookup below.
        val pid = productId
        if (pid != null) {
            val products = event.products
            if (products != null) {
                val price = products[pid]?.oneTimePurchaseProduct?.price
                if (price != null) {
                    if (dataChannel != null) {
                        dataChannel.put(PaidEventAmountChannel::class.java, TextState(true, price))
                    }
                    return
                }
            }
            // Reached when the products map is missing or the product has no one-time price.
            if (dataChannel != null) {
                dataChannel.put(PaidEventAmountChannel::class.java, TextState(false, ""))
            }
            return
        }
        if (dataChannel != null) {
            dataChannel.put(PaidEventAmountChannel::class.java, TextState(false, ""))
        }
    }

    fun loadMaskWidget(container: AvatarView6?, roomCoverView: Context?) {
        if (container != null) {
            ViewUtils5.setVisibility(container, 0)
            RoomCoverLoader.load(container, RoomConfigMapper.getRoomCoverUrls(room), roomCoverView)
            ViewUtils5.setOnClickListener(container, NoOpClickListener6)
        }
        // The widget is fetched and loaded only while none is held; later calls reuse it but still
        // restart the timer.
        if (this.widget == null) {
            val newWidget = ServiceLocator26
                .get(ILiveEventService::class.java)
                .getPaidEventMaskWidget(container)
            this.widget = newWidget
            if (newWidget != null) {
                val wm = widgetManager
                if (wm != null) {
                    // If the service returns null, the widget stays null and the next call asks
                    // again.
                    wm.load(R.id.vwh, newWidget, false)
                }
            }
        }
        // Runs on every call, even when the widget already existed.
        scheduleTimer()
    }

    companion object {
        private const val TAG = "PaidEventManager"
    }
}
