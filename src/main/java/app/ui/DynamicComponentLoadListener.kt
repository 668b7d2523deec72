/*
 * Reacts to a dynamic sub-component finishing loading inside a feed card by updating the card's
 * cached load state and posting a load-time event. When the status flag is on, entrance type 2
 * cards become SUCCESS only once this signal and the card's own render finish have both arrived;
 * entrance type 1 cards become SUCCESS at once. The DynamicCardCache wrapper, keyed by position
 * and aid, is shared with the card's render callback.
 */
package app.ui

import app.callable.CardLoadTimeCallable
import com.ss.android.ugc.aweme.feed.model.Aweme

class DynamicComponentLoadListener(
    val aweme: Aweme,
    val position: Int,
    val startTime: Long,
    val listener: LynxCardLoadCallback3?
) : BridgeEventListener3 {

    override fun onEvent(eventData: EventData5?, eventName: String?) {
        if (eventName == "feedDynamicComponentLoadSuccess") {
            val loadEntranceType = this.aweme.cardInsertInfo?.lynxTemplate?.loadEntranceType
            if (LynxCardStatusFlag.enabled) {
                if (loadEntranceType != null) {
                    if (loadEntranceType == 2) {
                        DynamicCardCache.getWrapper(this.position, this.aweme.aid)?.let {
                            val listener = this.listener
                            it.didOnSubComponentLoadFinish = true
                            // Whichever of the two callbacks arrives second performs the
                            // transition, and a recorded LOAD_FAIL is never overwritten.
                            if (it.loadState != LoadState73.LOAD_FAIL && it.didLoadFinish) {
                                it.loadState = LoadState73.SUCCESS
                                (listener as? BaseLynxCardLoadListener)?.onCardTypeLynxLoadFinish()
                            }
                        }
                    } else if (loadEntranceType == 1) {
                        DynamicCardCache.getWrapper(this.position, this.aweme.aid)?.loadState = LoadState73.SUCCESS
                    }
                }
            } else {
                DynamicCardCache.getWrapper(this.position, this.aweme.aid)?.loadState = LoadState73.SUCCESS
            }
            val loadTimeMap = CardLoadTimeMonitor.loadTimeMap
            // Elapsed time runs from startTime, e.g. a start at 1000 ms and an event at 1450 ms
            // posts 450.
            DrawEventBus.post(
                CardLoadTimeCallable(
                    System.currentTimeMillis() - this.startTime,
                    this.aweme,
                    1
                )
            )
        }
    }
}
