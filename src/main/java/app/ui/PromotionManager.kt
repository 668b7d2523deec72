/*
 * Keeps a per-room highlight cache keyed by room ID, plus a lazily obtained control service and
 * main-thread Handler. enterRoom creates or updates the room's entry and triggers a first show.
 * That first show posts the update event after the configured delay and records the task on the
 * entry. Later shows either return early because a task is recorded, or cancel any pending task
 * and post a shop-icon visibility check whose success posts the update event. clearCache drops the
 * entry and cancels its task, and the config enable flag gates both entry points.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.HighlightData
import java.util.concurrent.ConcurrentHashMap

object PromotionManager {

    private val controlServiceLazy =
        lazy {
            ServiceManager.getService(PromotionControlService::class.java)
        }

    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    // roomId : HighlightCacheEntry
    private val cacheLazy =
        lazy {
            ConcurrentHashMap<String, HighlightCacheEntry>()
        }

    /**
     * The map is created on first use and is safe for concurrent put and remove.
     */
    val cache by cacheLazy

    val controlService: PromotionControlService
        get() = controlServiceLazy.value

    /**
     * Both service availability and the config flag must be true.
     */
    fun isPromotionEnabled(): Boolean {
        return controlService.isAvailable && PromotionContainerConfigProvider.config().enable
    }

    val isEcommerceRoom: Boolean
        get() {
            return controlService.promotionScene == LiveRoomType.ECOMMERCE
        }

    fun clearCache(roomId: String) {
        // remove returns null for an unknown room, so clearing a room twice does nothing.
        val entity = cache.remove(roomId)
        if (entity != null) {
            logI("exit room clear cache")
            val runnable = entity.runnable
            if (runnable != null) {
                handlerLazy.value.removeCallbacks(runnable)
            }
        }
    }

    fun getHighlight(roomId: String): HighlightData? {
        return cache[roomId]?.highlight
    }

    fun logI(message: String) {
        PaymentLogger.i("PromotionManager $message")
    }

    fun enterRoom(roomId: String, anchorId: String, pinProductId: String?) {
        if (!PromotionContainerConfigProvider.config().enable) {
            return
        }

        if (!cache.containsKey(roomId)) {
            cache[roomId] = HighlightCacheEntry()
        }
        // This pin survives the first show, because that path returns before the pin-reset step
        // below.
        cache[roomId]?.pinProductId = pinProductId
        PromotionTracker.reportStep(PinAction.START_ENTER_ROOM)
        showHighlight(
            roomId = roomId,
            anchorId = anchorId,
            extraInfo = null,
            pinProductId = null,
            isFirstShow = true
        )
    }

    fun showHighlight(
        roomId: String,
        anchorId: String,
        extraInfo: String?,
        pinProductId: String?,
        isFirstShow: Boolean
    ) {
        if (!PromotionContainerConfigProvider.config().enable) {
            return
        }
        // Creates the entry if showHighlight runs before enterRoom for this room.
        val entity = cache[roomId] ?: HighlightCacheEntry().also {
            cache[roomId] = it
        }

        if (isFirstShow) {
            // 首次进入使用首次进入延时
            val showFirstHighlightTask = Runnable {
                EventBus.post(
                    EcHighLightPinProductUpdateEvent(
                        HighlightChange(
                            roomId = roomId,
                            anchorId = anchorId,
                            extraInfo = extraInfo,
                            highlightData = entity.highlight,
                            pinProductId = entity.pinProductId
                        )
                    )
                )
            }
            ViewUtils.postDelayed(
                PromotionContainerConfigProvider.config().delay,
                handlerLazy.value,
                showFirstHighlightTask
            )
            // Recorded so that clearCache or a later non-first show can cancel it.
            entity.runnable = showFirstHighlightTask
            logI("show is first delay")
            return
        }

        // With a task recorded: a null or empty pin returns, pin "A" against a stored "B" returns,
        // and pin "A" against a stored "A" proceeds. With no task recorded, the call always
        // proceeds.
        if (entity.runnable != null && (pinProductId.isNullOrEmpty() || entity.pinProductId != pinProductId)) {
            // 已经被调度过
            logI("show is scheduled")
            return
        }
        // The pin is empty here only when no task was recorded; clearing it makes the event carry
        // a null pin.
        if (StringUtils.isEmpty(pinProductId)) {
            // 非跳转引起
            entity.pinProductId = null
            logI("reset firstPinProductId")
        }

        // Cancels a still-pending delayed first show so it cannot post a second update.
        entity.runnable?.let {
            handlerLazy.value.removeCallbacks(it)
        }
        // The update event is posted only from the success callback, and it reads the entry's
        // fields at that moment.
        EventBus.post(
            EcCheckShopIconVisibleEvent(onSuccessRunnable = {
                // 可以显示 进行显示逻辑
                EventBus.post(
                    EcHighLightPinProductUpdateEvent(
                        HighlightChange(
                            roomId = roomId,
                            anchorId = anchorId,
                            extraInfo = extraInfo,
                            highlightData = entity.highlight,
                            pinProductId = entity.pinProductId
                        )
                    )
                )
            })
        )
    }

}
