/*
 * Decides per item whether the feedback survey bar appears and which question set it uses, then
 * tracks swipe-away streaks that stop the survey. shouldShowFeedback checks a cached decision, the
 * item's earlier UI record, a view-count spacing gate and a random ratio; a positive draw also
 * fixes the question type. submitAnswer and onFeedbackBarDisappear advance the record through
 * updateRecord, adjust skip streaks, post stop-checker and task work to a background executor and
 * report events. State lives in in-memory maps and sets keyed by item id, with the three streak
 * counters first read from a Keva repo.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.service.earlyfeedback.FeedbackUIRecord

object FeedbackSurveyManager3 : SurveyManager5 {

    private val kevaLazy = LazyFactory2.lazy { Keva.getRepo("early_feedback") }
    private val showDecisions = mutableMapOf<String, Boolean>() // aweme id, 是否命中
    private val uiRecords = mutableMapOf<String, FeedbackUIRecord>() // aweme id, 记录
    private val skippedIds = mutableSetOf<String>() // 划走的 awemeId
    private val interestSkippedIds = mutableSetOf<String>() // 划走的 awemeId
    private val usefulSkippedIds = mutableSetOf<String>() // 划走的 awemeId
    private var continuousSkipCount = keva.getInt("vv_continuous_skip_count", 0) // 连续划走数量
    private var continuousInterestSkipCount = keva.getInt("vv_continuous_interest_skip_count", 0) // 连续划走数量
    private var continuousUsefulCount = keva.getInt("vv_continuous_useful_count", 0) // 连续划走数量
    /**
     * Starts one below -minVvInterval so the first gate passes: with interval 5 it is -6, and
     * vvCount 1 gives -6 >= -4, which is false.
     */
    private var lastVvCount: Long = (-ExperimentGate21.getConfig().minVvInterval - 1).toLong()
    private val feedbackTypes = mutableMapOf<String, EarlyFeedbackStrings>() // aweme id, 记录
    private val decisionReasons = mutableMapOf<String, String>() // aweme id, 原因

    private val keva: Keva
        get() = kevaLazy.value

    /**
     * Allowed changes: none to SHOWN, SHOWN to any action, SWIPE to LIKE or DISLIKE. SWIPE
     * followed by another non-vote action keeps the record and still returns true; other records,
     * or a first action other than SHOWN, return false and onFeedbackBarDisappear then stops.
     */
    private fun updateRecord(itemId: String, action: FeedbackAction3): Boolean {
        val record = uiRecords[itemId]
        if (record != null) {
            when (record.action) {
                FeedbackAction3.SWIPE -> {
                    if (action == FeedbackAction3.LIKE || action == FeedbackAction3.DISLIKE) {
                        uiRecords[itemId] = FeedbackUIRecord(action)
                    }
                }
                FeedbackAction3.SHOWN -> {
                    uiRecords[itemId] = FeedbackUIRecord(action)
                }
                else -> return false
            }
        } else { // 没有记录就添加记录
            if (action != FeedbackAction3.SHOWN) return false
            uiRecords[itemId] = FeedbackUIRecord(action)
        }
        return true
    }

    private fun decideFeedbackType(itemId: String?, hasIntercepted: Boolean) {
        if (itemId != null && !feedbackTypes.containsKey(itemId)) {
            val questionnaires = ExperimentGate21.getConfig().questionnaires
            // Fewer than two questionnaires or an intercepted bar always gets the interest set.
            if (questionnaires == null || questionnaires.size < 2 || hasIntercepted) { // 目前默认两个问题
                feedbackTypes[itemId] = EarlyFeedbackInterestStrings
                return
            }
            // 在还没达到划走次数上限的类型里随机选一个
            val types = mutableListOf<String>()
            questionnaires.forEach {
                if (it.type == "interest" && continuousInterestSkipCount < it.skipCount) {
                    types.add("interest")
                }
                if (it.type == "useful" && continuousUsefulCount < it.skipCount) {
                    types.add("useful")
                }
            }
            if (types.isNotEmpty()) {
                // pos is 1..9999; with types [interest, useful], pos 7 gives index 1 and the
                // useful set.
                val pos = RandomSource.Default.nextInt(1, 10000)
                if (ListProtector.get(types, pos % types.size) == "useful") {
                    feedbackTypes[itemId] = UsefulSurveyTexts
                } else {
                    feedbackTypes[itemId] = EarlyFeedbackInterestStrings
                }
            } else {
                feedbackTypes[itemId] = EarlyFeedbackInterestStrings
            }
        }
    }

    override fun shouldShowFeedback(flag: Boolean?, itemId: String?): Boolean {
        showDecisions[itemId]?.let {
            return it
        }
        // An item not yet in playedIds counts as the next view: with 10 recorded views it gets 11.
        val vvCount = if (VVRecorder.playedIds.contains(itemId)) {
            VVRecorder.getVvCount()
        } else {
            VVRecorder.getVvCount() + 1
        }
        itemId?.let {
            // After the cache, earlier bar history decides before the spacing gate and is not
            // cached: a vote never shows again, a shown or swiped bar always does.
            if (setOf(FeedbackAction3.LIKE, FeedbackAction3.DISLIKE).contains(uiRecords[itemId]?.action)) {
                // 如果有交互，一定不命中
                decisionReasons[it] = "interacted before"
                return false
            } else if (setOf(FeedbackAction3.SWIPE, FeedbackAction3.SHOWN).contains(uiRecords[itemId]?.action)) {
                // 如果有展示没点击过，一定命中
                decisionReasons[it] = "show but not interacted before"
                return true
            }
        }
        // Needs more than minVvInterval views since the last show: last 10 with interval 5 blocks
        // vvCount 15 (10 >= 10) and passes 16.
        if (lastVvCount >= vvCount - ExperimentGate21.getConfig().minVvInterval) {
            itemId?.let {
                showDecisions[itemId] = false
                decisionReasons[it] = "not pass frequency, now vv is: $vvCount, expect vv is: $lastVvCount, interval is: ${ExperimentGate21.getConfig().minVvInterval}"
            }
            return false
        }

        val ratio = ExperimentGate21.getConfig().ratio
        // A ratio outside 0..1 never shows; nextDouble is in [0, 1), so 1.0 always shows.
        if (0.0 <= ratio && ratio <= 1.0 && RandomSource.Default.nextDouble(0.0, 1.0) <= ratio) {
            // Type and lastVvCount change only on a positive draw, so spacing counts from the last
            // shown item.
            decideFeedbackType(itemId, false)
            lastVvCount = vvCount
            // A null itemId still gets true but nothing is cached.
            itemId?.let {
                showDecisions[itemId] = true
                decisionReasons[it] = "show by random"
            }
            return true
        }
        itemId?.let {
            showDecisions[itemId] = false
            decisionReasons[it] = "not show by random"
        }
        return false
    }
    /**
     * Picks the type lazily; hasIntercepted only matters on the first call for an item, and a null
     * id gets the interest set.
     */
    override fun getFeedbackType(itemId: String?, hasIntercepted: Boolean): EarlyFeedbackStrings {
        itemId?.let {
            if (!feedbackTypes.containsKey(it)) {
                decideFeedbackType(it, hasIntercepted)
            }
            return feedbackTypes[it] ?: EarlyFeedbackInterestStrings
        }
        return EarlyFeedbackInterestStrings
    }

    override fun submitAnswer(itemId: String?, gid: String?, uiType: FeedbackUiType) {
        itemId?.let {
            // Clears the cached decision and moves the record to SHOWN; for an item already liked
            // or disliked updateRecord refuses and the result is ignored here.
            showDecisions.remove(itemId)
            updateRecord(itemId, FeedbackAction3.SHOWN)
        }
        ExecutorHolder11.getExecutor().submit(Runnable {
            // Lifts the stop flag on the executor after each shown bar.
            FeedbackSurveyPendingManager.setStopChecker(false)
        })
        itemId?.let {
            // Any item without the useful set, including one with no type yet, reports the two
            // low-active events; useful items report one.
            if (feedbackTypes[itemId] !is UsefulSurveyTexts) {
                val params = EventParamsBuilder()
                params.appendParam("ui_type", uiType.etValue)
                params.appendParam("item_id", itemId)
                params.appendParam("gid", gid)
                params.appendParam("survey_user_type", "low_active")
                EventReporter.onEvent("video_feedback_bar_show", params.paramMap)
                val lowActiveParams = EventParamsBuilder()
                lowActiveParams.appendParam("item_id", itemId)
                EventReporter.onEvent("video_feedback_bar_show_lowactive", lowActiveParams.paramMap)
            } else {
                val params = EventParamsBuilder()
                params.appendParam("item_id", itemId)
                EventReporter.onEvent("useful_feedback_bar_show", params.paramMap)
            }
        }
    }

    override fun onFeedbackBarDisappear(itemId: String?, gid: String?, uiType: FeedbackUiType, action: FeedbackAction3, duration: Long) {
        itemId?.let {
            showDecisions.remove(itemId)
            // Ends here when updateRecord refuses, e.g. a bar never recorded as SHOWN, so streaks,
            // the stop check and events are skipped; a null itemId goes on.
            if (!updateRecord(itemId, action)) return
        }

        if (FeedbackAction3.SWIPE == action) {
            itemId?.let {
                // skippedIds makes a second swipe on the same item add nothing.
                if (!skippedIds.contains(itemId)) {
                    skippedIds.add(itemId)
                    continuousSkipCount += 1
                    // 区分到底是哪个类型的 skip 了
                    val type = feedbackTypes[itemId]?.type
                    // A missing or non-useful type counts toward the interest streak.
                    if (type == "useful") {
                        usefulSkippedIds.add(itemId)
                        continuousUsefulCount += 1
                    } else { // 默认是兴趣
                        interestSkippedIds.add(itemId)
                        continuousInterestSkipCount += 1
                    }
                }
            }
        } else {
            itemId?.let {
                // Any non-swipe action ends the overall streak and the streak of this item's type
                // only.
                continuousSkipCount = 0
                skippedIds.clear()
                // 清除对应的
                val type = feedbackTypes[itemId]?.type
                if (type == "useful") {
                    usefulSkippedIds.clear()
                    continuousUsefulCount = 0
                } else {
                    interestSkippedIds.clear()
                    continuousInterestSkipCount = 0
                }
            }
        }

        ExecutorHolder11.getExecutor().submit(Runnable {
            LowActiveSurveyTask.run()
        })
        // 连续划走达到上限，或者两类问卷都达到各自的划走上限时停止
        var stop = false
        // stop is true once the overall streak reaches maxSkipCount; otherwise only when an
        // interest entry and a useful entry are both at their limits, so a config with one type
        // never stops here. E.g. limits 2 and 2 with streaks 2 and 1 keep going.
        if (continuousSkipCount < ExperimentGate21.getConfig().maxSkipCount) {
            ExperimentGate21.getConfig().questionnaires?.let {
                if (it.isNotEmpty()) {
                    var stopInterest = false
                    var stopUseful = false
                    it.forEach { item ->
                        if (item.type == "interest" && continuousInterestSkipCount >= item.skipCount) {
                            stopInterest = true
                        }
                        if (item.type == "useful" && continuousUsefulCount >= item.skipCount) {
                            stopUseful = true
                        }
                    }
                    stop = stopInterest && stopUseful
                }
            }
        } else {
            stop = true
        }
        ExecutorHolder11.getExecutor().submit(Runnable {
            FeedbackSurveyPendingManager.setStopChecker(stop)
        })
        itemId?.let {

            if (feedbackTypes[itemId] !is UsefulSurveyTexts) {
                val params = EventParamsBuilder()
                params.appendParam("action", action.etValue)
                params.appendLongParam(duration, "duration")
                params.appendParam("ui_type", uiType.etValue)
                params.appendParam("item_id", itemId)
                params.appendParam("gid", gid)
                params.appendParam("survey_user_type", "low_active")
                EventReporter.onEvent("video_feedback_bar_disappear", params.paramMap)
                val lowActiveParams = EventParamsBuilder()
                lowActiveParams.appendParam("action", action.etValue)
                lowActiveParams.appendLongParam(duration, "duration")
                lowActiveParams.appendParam("item_id", itemId)
                EventReporter.onEvent("video_feedback_bar_disappear_lowactive", lowActiveParams.paramMap)
            } else {
                // Useful-set votes are reported as useful or not_useful; any action other than
                // LIKE, DISLIKE or SWIPE sends an empty string.
                val act = when (action) {
                    FeedbackAction3.LIKE -> "useful"
                    FeedbackAction3.DISLIKE -> "not_useful"
                    FeedbackAction3.SWIPE -> "swipe"
                    else -> ""
                }
                val params = EventParamsBuilder()
                params.appendParam("item_id", itemId)
                params.appendParam("action", act)
                params.appendLongParam(duration, "duration")
                EventReporter.onEvent("useful_feedback_bar_disppear", params.paramMap)
            }
        }
    }
}
