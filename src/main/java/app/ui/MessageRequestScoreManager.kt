/*
 * Keeps per-conversation message-request scores up to date in suspending background work, writing
 * them through ImSettingsHelper and reporting timings through MessageRequestKvReporter.
 * updateFollowerNum refetches follower counts for every request once more than a day has passed,
 * and otherwise only for conversations that have no stored value yet. updatePriorityScore first
 * decays the stored scores of contacts by whole elapsed days. It then loads conversations and
 * either stores decayed server scores directly or hands them to IntelligentManager through a
 * listener. Both jobs keep their last-run times in the MessageRequestPushStore keva, and both
 * priority steps use decayScore.
 */
package app.ui

import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

object MessageRequestScoreManager {

    private var job: Job2? = null

    val scope by lazy { CoroutineScope(Dispatchers.IO) }

    internal suspend fun updateFollowerNum() {
        if (!MessageRequestPriority.isFollowerNumEnabled()) return
        val (messageRequests, followerLoadDuration) = MeasureDurationImpl.measure(
            MessageRequestFollowerFilter(null)
        )
        val lastUpdate = MessageRequestPushStore.getKeva().getLong("key_last_update_follower_num_time", 0)
        // If the last full update was 30 hours ago, the gap exceeds one day and every request is
        // refetched. If it was 5 hours ago, only requests with a null or empty stored count are
        // kept. A missing timestamp reads as 0, which always forces the full pass.
        val minorUpdate = (System.currentTimeMillis() - lastUpdate) > TimeUnit.DAYS.toMillis(1)

        val filteredMessageRequests = if(minorUpdate){
            // force update old value
            messageRequests
        }else {
            // incremental update
            messageRequests.filter {
                val old = ImSettingsHelper.getSettingValue(it.first, ConversationScoreKey.FOLLOWER_NUM.key)
                old.isNullOrEmpty() // first update
            }
        }

        val (peers, filterDuration) = MeasureDurationImpl.measure(
            UpdateFollowerNumCoroutine(
                filteredMessageRequests.map { it.second.toString() },
                null
            )
        )

        val usersMap = peers.associateBy { it.uid }
        val start = System.currentTimeMillis()
        // A uid missing from the response makes followerCount null, so toString passes the text
        // "null" to isSettingMatch.
        filteredMessageRequests.forEach { (conversationId, toUser) ->
                ImSettingsHelper.isSettingMatch(
                    conversationId,
                    ConversationScoreKey.FOLLOWER_NUM.key,
                    usersMap[toUser.toString()]?.followerCount.toString()
                )
        }
        val saveTime = System.currentTimeMillis() - start

        MessageRequestKvReporter.reportPerformance(
            KVUpdatePerformanceData(
                conversationCount = filteredMessageRequests.size,
                loadTime = followerLoadDuration,
                filterTime = filterDuration,
                saveTime = saveTime,
                keyType = "follower_num",
            )
        )

        // Only a full pass advances the timestamp, so incremental runs don't push back the next
        // full refresh.
        if(minorUpdate){
            MessageRequestPushStore.getKeva().storeLong("key_last_update_follower_num_time", System.currentTimeMillis())
        }
    }

    /**
     * Writes one conversation's count under the same key the batch update uses.
     */
    @JvmStatic
    fun saveFollowerNum(num: Int, conversationId: String) {
        ImSettingsHelper.isSettingMatch(conversationId, ConversationScoreKey.FOLLOWER_NUM.key, num.toString())
    }

    internal suspend fun updatePriorityScore(onFinish: (() -> Unit)?) {
        // onFinish is invoked on this exit and on every other return except the SSOT path, where
        // only the result listener holds it.
        if (!MessageRequestPriority.isPriorityScoreEnabled() || !MessageRequestPriority.getPrioritySetting().prioritySettingState) {
            onFinish?.invoke()
            return
        }
        val contacts = ContactRepository.getInstance().getContactIds()
        // decay score
        val currentTime = System.currentTimeMillis()
        val lastUpdate = MessageRequestPushStore.getKeva().getLong("key_last_update_priority_score_time", 0)
        if (lastUpdate == 0L) {
            MessageRequestPushStore.getKeva().storeLong("key_last_update_priority_score_time", currentTime)
        } else if ((currentTime - lastUpdate) > TimeUnit.DAYS.toMillis(1)) {
            val decayRatio = currentTime - lastUpdate
            // Only whole days count: 3.5 days elapsed gives 3. With no stored time, decay is
            // skipped and the current time is stored instead.
            val decayTimes = TimeUnit.MILLISECONDS.toDays(decayRatio).toInt()
            // Each score is decayed only while it is above its own threshold; scores at or below
            // the threshold stay as stored.
            val displayRequestScore = MessageRequestPriority.getDisplayThreshold()
            val potentialOffers = MessageRequestPriorityConfigHolder.getPriorityConfig().potentialThreshold
            val collaborationInvites = MessageRequestPriorityConfigHolder.getPriorityConfig().collaborationInvitesThreshold

            contacts.forEach {
                // Cancellation throws here, stopping the loop between contacts, so the timestamp
                // below is not written.
                coroutineContext.ensureActive()
                val map = mutableMapOf<String, String>()

                // Example: a score of 50 above the display threshold, with 3 elapsed days and a
                // ratio of 0.1, becomes 50 × 0.9³ = 36.45.
                ImSettingsHelper.getSettingValue(it, ConversationScoreKey.PRIORITY_SCORE.key)?.toDoubleOrNull()?.let { score ->
                    if (score > displayRequestScore) {
                        map[ConversationScoreKey.PRIORITY_SCORE.key] = decayScore(score, decayTimes).toString()
                    }
                }
                ImSettingsHelper.getSettingValue(it, ConversationScoreKey.POTENTIAL_PAID_OFFERS.key)?.toDoubleOrNull()?.let { score ->
                    if (score > potentialOffers) {
                        map[ConversationScoreKey.POTENTIAL_PAID_OFFERS.key] = decayScore(score, decayTimes).toString()
                    }
                }
                ImSettingsHelper.getSettingValue(it, ConversationScoreKey.COLLABORATION_INVITES.key)?.toDoubleOrNull()?.let { score ->
                    if (score > collaborationInvites) {
                        map[ConversationScoreKey.COLLABORATION_INVITES.key] = decayScore(score, decayTimes).toString()
                    }
                }

                // Each contact with at least one decayed score gets a single reportEvent call
                // carrying all of its changed keys.
                if (map.isNotEmpty()) {
                    ImSettingsHelper.reportEvent(it, map)
                }
            }

            // Storing the current time, rather than lastUpdate plus whole days, drops the leftover
            // part of a day.
            MessageRequestPushStore.getKeva().storeLong("key_last_update_priority_score_time", System.currentTimeMillis())
        }

        val (conversations, loadTime) = MeasureDurationImpl.measure(
            PriorityScoreCoroutine(contacts, null)
        )
        // When nothing is loaded, a zero-count record is reported and the method returns before
        // either scoring path.
        if (conversations.isEmpty()) {
            MessageRequestKvReporter.reportPerformance(
                KVUpdatePerformanceData(
                    conversationCount = 0,
                    loadTime = loadTime,
                    filterTime = 0,
                    saveTime = 0,
                    keyType = "priority_score",
                )
            )
            onFinish?.invoke()
            return
        }

        // Without SSOT, each score is the ext value (−1.0 when missing or not numeric), decayed by
        // whole days since the last shown message. A conversation with no last message counts as 0
        // days old.
        if (!ABManager.useSSOT()) {
            val conversationItems = mutableListOf<List<Double>>()
            val start = System.currentTimeMillis()
            conversations.forEach { conversation ->
                coroutineContext.ensureActive()
                val score = conversation.getExt()?.get("a:message_request_priority")?.toDoubleOrNull() ?: -1.0
                val decay =
                    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - (conversation.getLastShowMessage()?.createdAt ?: System.currentTimeMillis())).toInt()
                val newScore = decayScore(score, decay)
                ImSettingsHelper.isSettingMatch(
                    conversation.getConversationId(),
                    ConversationScoreKey.PRIORITY_SCORE.key,
                    newScore.toString()
                )
                // Each row holds the new score followed by two 0.0 values; the rows are reported
                // under "server" after onFinish runs.
                conversationItems.add(listOf(newScore, 0.0, 0.0))
            }
            val saveTime = System.currentTimeMillis() - start

            MessageRequestKvReporter.reportPerformance(
                KVUpdatePerformanceData(
                    conversationCount = conversations.size,
                    loadTime = loadTime,
                    filterTime = 0,
                    saveTime = saveTime,
                    keyType = "priority_score",
                )
            )
            onFinish?.invoke()
            MessageRequestKvReporter.reportScores("server", conversationItems)
            return
        }

        val featureLoadStartTime = System.currentTimeMillis()
        // The SSOT path resets IntelligentManager, builds features and registers a listener that
        // holds onFinish. If instance is null, both ?. calls are skipped and onFinish is never
        // invoked here.
        IntelligentManager.instance?.reset(null)
        val featureList = FeatureHelper.getFeatureList(conversations)
        MessageRequestKvReporter.reportEnv(ObserverEnv.OBSERVER_ENV)
        val observer = PriorityScoreResultListener(featureLoadStartTime, loadTime, featureList, conversations, onFinish)

        IntelligentManager.instance?.setListener(observer)
    }

    /**
     * Multiplies the score by (1 − dailyDecayRatio) raised to days; negative days clamp to 0,
     * which returns the score unchanged. With a ratio of 0.1 and 2 days, 10 becomes 8.1.
     */
    @JvmStatic
    fun decayScore(score: Double, days: Int): Double {
        return score *  (1 - MessageRequestPriorityConfigHolder.getPriorityConfig().dailyDecayRatio).pow(days.coerceAtLeast(0))
    }
}
