/*
 * Decides for each item whether to show a usefulness survey bar, records what the user then does
 * with it, and throttles future display. submitAnswer and recordAction move each item through a
 * small state machine in feedbackRecords via updateRecord. Each sets a disable-until timestamp
 * when a block is due, and recordAction also keeps a continuous-skip count. Both also hand tasks
 * to an executor and log tracking events. shouldShowSurvey reads those records, the timestamp and
 * a random draw, caches its answer in answeredFlags and stores a reason in decisionReasons. The
 * timestamp and skip count start from values read from a key-value repository when the object is
 * initialized.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.service.earlyfeedback.EarlyFeedbackButtonData
import com.ss.android.ugc.aweme.service.earlyfeedback.FeedbackUIRecord
import java.util.LinkedHashMap
import java.util.LinkedHashSet

object FeedbackSurveyManager2 : SurveyManager5 {
    /**
     * The repository is opened lazily, but the initializers below read it at once when the object
     * is initialized.
     */
    val kevaHolder: DeferredValue2<Any> = LazyFactory2.lazyFor { Keva.getRepo("early_feedback_survey") }
    val answeredFlags: MutableMap<String?, Boolean> = LinkedHashMap<String?, Boolean>()
    val feedbackRecords: MutableMap<String?, FeedbackUIRecord> = LinkedHashMap()
    /**
     * A value of 0 means no disable window is set.
     */
    var surveyDisabledTimestamp: Long = (kevaHolder.value as Keva).getLong("dau_survey_disabled_timestamp", 0)
    val decisionReasons: MutableMap<String?, String> = LinkedHashMap<String?, String>()
    val skippedItemIds: MutableSet<String> = LinkedHashSet<String>()
    var continuousSkipCount: Int = (kevaHolder.value as Keva).getInt("vv_continuous_skip_count_for_dau", 0)

    // Returns false when the transition from the stored action to nextAction is not allowed
    fun updateRecord(itemId: String, nextAction: FeedbackAction3): Boolean {
        // The allowed transitions are: no record to SHOWN; SHOWN to any action; SWIPE to LIKE or
        // DISLIKE. SWIPE to SWIPE or SHOWN keeps the record but still returns true. Any other
        // stored action, including a null one, returns false.
        val existing: FeedbackUIRecord? = feedbackRecords[itemId]
        if (existing != null) {
            val currentAction: FeedbackAction3? = existing.action
            if (currentAction == FeedbackAction3.SHOWN) {
                feedbackRecords[itemId] = FeedbackUIRecord(nextAction)
            } else if (currentAction == FeedbackAction3.SWIPE) {
                if (nextAction == FeedbackAction3.LIKE || nextAction == FeedbackAction3.DISLIKE) {
                    feedbackRecords[itemId] = FeedbackUIRecord(nextAction)
                }
            } else {
                return false
            }
        } else if (nextAction == FeedbackAction3.SHOWN) {
            feedbackRecords[itemId] = FeedbackUIRecord(nextAction)
        } else {
            return false
        }
        return true
    }

    override fun submitAnswer(itemId: String?, extra: String?, uiType: FeedbackUiType?) {
        if (itemId != null) {
            // Dropping the cached decision makes shouldShowSurvey fall through to the record
            // checks for this item.
            answeredFlags.remove(itemId)
            // The result is ignored. On a record that is neither new nor SHOWN or SWIPE, the call
            // changes nothing.
            updateRecord(itemId, FeedbackAction3.SHOWN)
        }
        val delaySeconds: Long = (ConfigHolder131.configValue.value as EarlyFeedbackButtonData).blockDurationSec.toLong()
        // For example, a blockDurationSec of 60 disables the survey until now plus 60000 ms.
        surveyDisabledTimestamp = System.currentTimeMillis() + (delaySeconds * 1000)
        ExecutorHolder11.getExecutor().submit(DauSurveyDisableTask)
        if (itemId != null) {
            val params = ParamsBuilder()
            params.putSanitized("item_id", itemId)
            EventTracker43.trackEventAll("useful_feedback_bar_show", params.params)
        }
    }

    /**
     * Returns the same texts whatever the arguments are.
     */
    override fun getStrings(itemId: String?, flag: Boolean): EarlyFeedbackStrings = UsefulSurveyTexts

    override fun recordAction(itemId: String?, extra: String?, uiType: FeedbackUiType?, action: FeedbackAction3, duration: Long) {
        if (itemId != null) {
            answeredFlags.remove(itemId)
            // A rejected transition stops everything: no skip counting, no block check and no
            // logging.
            if (!updateRecord(itemId, action)) return
        }

        if (FeedbackAction3.SWIPE == action) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("userSkipped aid: ")
                    .append(itemId)
                    .append(", previous action: ")
                    .append(feedbackRecords[itemId]?.action)
            )
            if (itemId != null) {
                // The set makes each item count once per streak. For example, swiping A, then A,
                // then B gives a count of 2.
                if (!skippedItemIds.contains(itemId)) {
                    skippedItemIds.add(itemId)
                    continuousSkipCount++
                }
            }
        } else {
            // Any action other than a swipe ends the streak.
            continuousSkipCount = 0
            skippedItemIds.clear()
        }

        ExecutorHolder11.getExecutor().submit(DauSurveySkipCountTask)
        // For example, with maxSkipCount 3, the third distinct skip blocks the survey for
        // blockSkipDurationSec and resets the counter. skippedItemIds is not cleared here, so
        // those ids are not counted again until an action other than a swipe.
        if (continuousSkipCount >= (ConfigHolder131.configValue.value as EarlyFeedbackButtonData).maxSkipCount) {
            val blockDuration: Long = (ConfigHolder131.configValue.value as EarlyFeedbackButtonData).blockSkipDurationSec.toLong()
            surveyDisabledTimestamp = System.currentTimeMillis() + (blockDuration * 1000)
            ExecutorHolder11.getExecutor().submit(DauSurveyDisableTask)
            continuousSkipCount = 0
            ExecutorHolder11.getExecutor().submit(DauSurveySkipCountTask)
        }

        if (itemId != null) {
            // SHOWN, or any other action, is logged with an empty name.
            val actionName: String = when (action) {
                FeedbackAction3.LIKE -> "useful"
                FeedbackAction3.DISLIKE -> "not_useful"
                FeedbackAction3.SWIPE -> "swipe"
                else -> ""
            }
            val params = ParamsBuilder()
            params.putSanitized("item_id", itemId)
            params.putSanitized("action", actionName)
            // The value comes before the key in this call.
            params.putLong(duration, "duration")
            EventTracker43.trackEventAll("useful_feedback_bar_disppear", params.params)
        }
    }

    override fun shouldShowSurvey(flag: Boolean?, itemId: String?): Boolean {
        // A cached decision wins. Only non-null ids are ever stored, so a null itemId never hits
        // the cache.
        if (answeredFlags.containsKey(itemId)) {
            return answeredFlags[itemId]!!
        }

        if (itemId != null) {
            val interactedActions: MutableSet<FeedbackAction3> = ArrayUtils.asSet(arrayOf(FeedbackAction3.LIKE, FeedbackAction3.DISLIKE))
            val record: FeedbackUIRecord? = feedbackRecords[itemId]
            // A LIKE or DISLIKE record returns false without caching it, so this check is repeated
            // on each call.
            if (ListUtils17.containsIn(interactedActions, record?.action)) {
                decisionReasons[itemId] = "interacted before"
                return false
            }
            val eligibleActions: MutableSet<FeedbackAction3> = ArrayUtils.asSet(arrayOf(FeedbackAction3.SWIPE, FeedbackAction3.SHOWN))
            val record2: FeedbackUIRecord? = feedbackRecords[itemId]
            // A SHOWN or SWIPE record keeps returning true, ahead of the disable window and the
            // random draw.
            if (ListUtils17.containsIn(eligibleActions, record2?.action)) {
                decisionReasons[itemId] = "show but not interacted before"
                return true
            }
        }

        val now = System.currentTimeMillis()
        // The window is inclusive. At exactly the stored millisecond the survey is still hidden.
        if (surveyDisabledTimestamp != 0L && now <= surveyDisabledTimestamp) {
            if (itemId != null) {
                answeredFlags[itemId] = false
                decisionReasons[itemId] = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("not show survey until: ")
                        .append(surveyDisabledTimestamp)
                )
            }
            return false
        }

        val probability = (ConfigHolder131.configValue.value as EarlyFeedbackButtonData).ratio
        // A ratio outside 0..1, such as 1.5 or -0.1, always takes the false branch. Otherwise the
        // survey shows when the draw is at most the ratio. The outcome is cached per item, so the
        // draw happens once per id.
        if (probability in 0.0..1.0 && RandomSource2.Default.nextDouble(0.0, 1.0) <= probability) {
            if (itemId != null) {
                answeredFlags[itemId] = true
                decisionReasons[itemId] = "show by random"
            }
            return true
        } else {
            if (itemId != null) {
                answeredFlags[itemId] = false
                decisionReasons[itemId] = "not show by random"
            }
            return false
        }
    }
}
