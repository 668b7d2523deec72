/*
 * Holds process-wide real-time card state: a waiting insert model, waiting cards keyed by card
 * type, and two key sets that bound how many keys are remembered. Cards are posted to a dedicated
 * handler thread, and a DeleteAwemeEvent purges the deleted aweme from pending models.
 */
package app.ui

import Y.ARunnableS110S0100000_25
import android.os.HandlerThread
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

object RealTimeCardManager {

    var currentKey: String? = null

    val typesByKey = mutableMapOf<String, MutableSet<Int>>()
    val waitConsumeCards = mutableMapOf<Int, RealTimeCardModel>()
    var waitInsertCardModel: RealTimeCardModel? = null
    val insertedTypes = mutableListOf<Int>()
    var pendingCount: Int = 0
    val seenKeys = HashSet<String>()
    val blockedKeys = HashSet<String>()

    var dataLayerAbility: DataLayerAbility? = null

    var viewPagerAbility: IViewPagerComponentAbility? = null

    /**
     * The HandlerThread is started when the object is first initialized, so postCard works from
     * its first call.
     */
    val handler = BPEAHandler(HandlerThread("RealTimeLynxCardManager").apply { start() }.looper)

    val cardListenerA = OutreachParamsProvider()
    val cardListenerB = RealTimeCardInterceptor()
    val cardListenerC = RealTimeCardFetchCallback()

    fun rememberKey(key: String) {
        if (!seenKeys.contains(key) && !blockedKeys.contains(key)) {
            // Once more than 100 keys are seen, the next new key moves them all into blockedKeys,
            // replacing the old blocked set. For example, with 101 seen keys, key 102 leaves 101
            // blocked and 1 seen. Blocked keys are ignored until the next rotation.
            if (seenKeys.size > 100) {
                blockedKeys.clear()
                blockedKeys.addAll(seenKeys)
                seenKeys.clear()
            }
            seenKeys.add(key)
        }
    }

    fun postCard(rt: RealTimeCardModel) {
        HandlerPoster.post(handler, ARunnableS110S0100000_25(rt, 132))
    }

    // Drops pending card models whose aweme was deleted
    @EventSubscribe
    fun onDeleteAwemeEvent(event: DeleteAwemeEvent) {
        val insertModel = waitInsertCardModel
        if (insertModel != null && insertModel.feedCard?.groupId == event.aweme.groupId) {
            OutreachLog.log("RealTimeCard: delete waitInsertCardModel: ${event.aweme.groupId}")
            waitInsertCardModel = null
        }
        var deleteCardType: Int? = null
        waitConsumeCards.entries.forEach {
            if (it.value.feedCard?.groupId == event.aweme.groupId) {
                deleteCardType = it.value.feedCard?.cardInsertInfo?.cardType
                OutreachLog.log("RealTimeCard: delete waitConsumeCardModel: ${event.aweme.groupId}, cardType: $deleteCardType")
            }
        }
        // Removal waits until after the loop because removing from the map while iterating its
        // entries throws ConcurrentModificationException; only the last matching entry's card type
        // is removed.
        deleteCardType?.let {
            waitConsumeCards.remove(it)
        }
    }

}
