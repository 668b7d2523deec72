package app.ui

import com.ss.android.ugc.feed.platform.cardinsert.M2CardUplinkAllowlistExp
import com.ss.android.ugc.feed.platform.cardinsert.data.CardInsertRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardSceneInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardType

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

/**
 * CardInsertManager — Feed card insert coordinator.
 *
 * Accumulates [CardTypeRequest] entries for the feed, versions each batch and
 * hands every received [CardInsertResultSource] to [insertCards].
 *
 * Subclasses ([FypCardInserter], [FollowCardInserter],
 * [FriendsCardInserter], [NearbyCardInserter]) pick the scene's card whitelist
 * and add tab-specific logic.
 */
abstract class CardInsertManager : CardTypeProvider {

    /** Requests that were queued while the version was still 1. */
    val firstVersionRequests: CopyOnWriteArrayList<CardTypeRequest> = CopyOnWriteArrayList()

    /**
     * The pending [CardTypeRequest] entries of the current batch.
     * Populated via [addRequest]; cleared in [processCardInsertResult].
     */
    val cardTypeRequests: CopyOnWriteArrayList<CardTypeRequest> = CopyOnWriteArrayList()

    /** Increasing version counter; assigned as [FeedCardInsertData.version]. */
    @Volatile
    var feedVersion: Int = 1

    /** Maps logId → version at which the result with that logId was received. */
    val logIdVersions: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /** Returns the current batch version number. */
    final override fun getVersion(): Int = feedVersion

    /**
     * Serialises the current [cardTypeRequests] batch as a [CardInsertRequest] JSON string.
     * Returns an empty string when nothing is queued or serialisation fails.
     */
    final override fun serializeRequests(): String {
        // An empty batch returns "", the same value as a Gson failure below, so callers cannot
        // tell the two apart.
        if (cardTypeRequests.isEmpty()) return ""

        // For allowlisted card types, merge the path state conditions into bizInfo.
        if (EnableFcpCardConditions.enabled) {
            // Each allowlisted request does its own getPathState lookup. A non-zero error code
            // leaves that request's bizInfo as it was.
            for (request in cardTypeRequests) {
                if (M2CardUplinkAllowlistExp.config.list.contains(request.cardType.toString())) {
                    val (pathError, pathState) = OutreachManagerDelegate.getPathState(null)
                    if (pathError.errorCode == 0) {
                        // A blank bizInfo is treated as an empty object, so the merge still yields
                        // {"conditions": …}.
                        val bizInfoStr = request.bizInfo.takeIf { !it.isBlank() } ?: "{}"
                        try {
                            val bizInfoObj = JSONObject(bizInfoStr)
                            val stateJson = JSONObject(JsonUtils.fromMap(pathState))
                            bizInfoObj.put("conditions", stateJson)
                            // This writes back into the queued request, so the merge persists in
                            // cardTypeRequests. A later serialisation replaces the "conditions"
                            // key rather than nesting it.
                            request.bizInfo = bizInfoObj.jsonToString()
                        } catch (e: Exception) {
                            // If bizInfo is not valid JSON, the request keeps its original bizInfo
                            // and the loop moves on to the others.
                            StringBuilderPool.release(StringBuilderPool.obtain().append("Merge bizInfo failed: ").append(e.message))
                        }
                    }
                }
            }
        }

        // feedVersion is read here, before processCardInsertResult increments it for this batch.
        return try {
            GsonProviderHolder.getInstance().getGson().toJson(
                CardInsertRequest(feedVersion, cardTypeRequests)
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Adds [cardRequest] to the batch if it passes the whitelist and frequency check.
     *
     * Checks performed in order:
     *  1. The scene's whitelist contains [cardRequest.cardType] (or whitelist is null = allow all).
     *  2. Frequency manager approves the insert (only when [CardFrequencyExp.value] is 1 and
     *     [strategy] is null or an enabled strategy with status 0).
     *  3. The card type is not already in [cardTypeRequests] (deduplication).
     *
     * While the version is 1, the request is also added to [firstVersionRequests].
     *
     * @param cardRequest The request to enqueue; silently dropped if null.
     * @param strategy The strategy that built this request; used for the frequency check.
     */
    override fun addRequest(cardRequest: CardTypeRequest?, strategy: CardInsertStrategy?) {
        if (cardRequest == null) return

        // With no config, cardTypeSet is null and the whitelist check below lets every card type
        // through.
        val config = FeedCardConfigHolder.getConfig()
        val cardTypeSet = getSceneCardType(config?.sceneInfo)?.cards
        val cardType = cardRequest.cardType

        // Whitelist check: if a whitelist exists and this card type is not on it, drop the request.
        if (cardTypeSet != null && cardType !in cardTypeSet) return

        // Frequency check — only active when the experiment is on and the strategy, if any, is enabled with status 0.
        if (CardFrequencyExp.value == 1 && (strategy == null || strategy.getStatus() == 0 && strategy.enabled)) {
            // With the experiment on, a card type that has no insert bean is always dropped as
            // param-invalid.
            val cardInsertBean = findCardInsert(cardType)
            val freqState = if (cardInsertBean == null) {
                CardFreqState.STATE_FREQ_PARAM_INVALID
            } else {
                CardFrequencyManager.checkFrequency(
                    strategy,
                    cardInsertBean.cardType,
                    cardInsertBean.extra,
                    cardInsertBean.showInfo,
                    cardInsertBean.resultInfo,
                )
            }

            if (CardFreqState.STATE_FREQ_SUCCESS != freqState) {
                // Frequency limit exceeded or param invalid — drop and record.
                CardInsertTracker.trackCardPosition(freqState.getState(), feedVersion, cardType)
                // The tracked version is the current feedVersion, which is the batch this request
                // would have joined.
                return
            }
        }

        // Deduplication: skip if this card type is already queued in the current batch.
        for (existing in cardTypeRequests) {
            // The first request of a type wins, even if a later one carries a different bizInfo.
            // Follow, Friends and Nearby instead keep the latest request.
            if (existing.cardType == cardType) return
        }

        cardTypeRequests.add(cardRequest)
        // firstVersionRequests is never cleared here, so it keeps every request accepted before
        // the first result that carried an awemeList.
        if (feedVersion == 1) {
            firstVersionRequests.add(cardRequest)
        }
    }

    /**
     * Processes a received [CardInsertResultSource].
     *
     * Steps:
     *  1. If its awemeList is non-null: store the current version for its logId,
     *     then increment the version.
     *  2. Clear [cardTypeRequests] (reset for the next insert cycle).
     *  3. If [CheckAwemeCardExp] is on: dispatch [insertCards] via [TaskDispatcher].
     *  4. Otherwise: run a [CardInsertTask] via [TaskRunner].
     *
     * @param insertResultSource The aggregated insert result; may be null.
     */
    final override fun processCardInsertResult(insertResultSource: CardInsertResultSource?) {
        // Only a result with an awemeList advances the version. Example: at version 1, a result
        // with logId "a" stores logIdVersions["a"] = 1 and moves the version to 2. A null source,
        // or a null awemeList, leaves the version as it is.
        if (insertResultSource?.awemeList != null) {
            insertResultSource?.logId?.let { logId ->
                logIdVersions[logId] = feedVersion
            }
            feedVersion++
        }

        // The batch is cleared before insertCards runs, so whatever insertCards adds becomes the
        // next batch.
        cardTypeRequests.clear()

        if (CheckAwemeCardExp.enabled.value) {
            TaskDispatcher.dispatch(
                { insertCards(insertResultSource) },
                true,
            )
            // Without this return, CardInsertTask would also run for the same result.
            return
        }
        TaskRunner.call(CardInsertTask(this, insertResultSource), TaskRunner.executor, null)
    }

    /**
     * Builds a [FeedCardInsertData] snapshot from the configured card infos whose
     * card type is whitelisted for the current scene.
     */
    fun buildInsertData(): FeedCardInsertData {
        val cardShowInfo = ArrayList<CardShowInfo>()
        val config = FeedCardConfigHolder.getConfig()
        val cardTypeSet = getSceneCardType(config?.sceneInfo)?.cards

        config?.cardInfo?.let { map ->
            for ((type, showInfo) in map) {
                // A null whitelist includes nothing here, while in addRequest a null whitelist
                // allows every type.
                if (cardTypeSet?.contains(type) == true) {
                    cardShowInfo.add(showInfo)
                }
            }
        }

        return FeedCardInsertData().apply {
            showInfoList = cardShowInfo
            // This is the already incremented version, so the first build after the first
            // awemeList result sees 2.
            this.version = feedVersion
        }
    }

    /** Returns the whitelist for the current scene (Fyp, Follow, Friends, Nearby, …). */
    abstract fun getSceneCardType(sceneInfo: FeedCardSceneInfo?): FeedCardType?

    /** Collects the card requests for a received insert result. */
    abstract fun insertCards(cardInsertResultSource: CardInsertResultSource?)
}
