/*
 * Binds a survey card to a feed item and records what the user does with it. bindAweme loads the
 * survey, card type, first question and signal-rule filters from the survey managers. The feed
 * cache keeps per-item action flags, which recordAction checks and updates so that each action is
 * logged at most once per item. A shared CardInsertTracker times background-type cards: the clock
 * starts on display or on a background event and stops on the first action recorded afterwards.
 * Submissions go to the reporter, the action log and the cache, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.mainSurveyKey
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.model.survey.Question
import java.util.Locale

abstract class BaseSurveyCard : FeedOverlay {

    var aweme: Aweme? = null
    var question: Question? = null
    var survey: FeedSurvey? = null
    /**
     * Starts as the BACKGROUND scene type; bindAweme replaces it with the card type looked up for
     * the bound item.
     */
    var cardType = SurveyScene.BACKGROUND.type
    var frequency = 1
    var surveyType = SurveyType.FEED_TYPE
    /**
     * Predicates built from the survey's signal rules; showIfHasRules only triggers the outreach
     * manager when this list is non-empty.
     */
    var filters: List<(String) -> Boolean> = emptyList()
    /**
     * Set to false when the survey model has a signal-rule list and to null when it has none; the
     * rest of this class never reads it.
     */
    var surveyScene: Boolean? = null
    val logger = DebugLogger9(javaClass.simpleName)

    override fun isShowing3(): Boolean {
        return false
    }

    /**
     * Every derived field is recomputed from the new item, except question, which changes only
     * when the survey has at least one question.
     */
    open fun bindAweme(aweme: Aweme?) {
        this.aweme = aweme
        this.survey = SurveyManager3.getSurvey(aweme)
        this.surveyType = AwemeChecker3.getSurveyType(aweme)
        this.cardType = SurveyManager3.getAwemeCardType(aweme)
        this.frequency = SurveyManager3.getFrequency(aweme)
        survey?.also {
            if (!it.questions.isNullOrEmpty()) {
                this.question = it.questions[0]
            }
        }
        val surveyModel = SurveyManager3.getSurveyModelByKey(this.aweme?.mainSurveyKey)
        // Rules without both a name and a value are dropped, and a rule whose name has no entry in
        // the matcher map yields no predicate. For example, three rules of which one lacks a value
        // and one has an unknown name produce a single filter.
        surveyModel?.config?.surveySignalRule?.filter {
            it.name != null && it.value != null
        }?.also {
            surveyScene = false
            this@BaseSurveyCard.filters = it.mapNotNull { rule ->
                SignalRuleMatchers.matchers[rule.name]?.invoke(rule)
            }
        } ?: run {
            // Reached when the model, its config or its rule list is null, so no stale filters
            // from a previously bound item stay active.
            this.filters = emptyList()
            this.surveyScene = null
        }
    }

    /**
     * Pausing here and in onClose pauses only the survey-card outreach type.
     */
    override fun onPause() {
        OutreachManagerDelegate.instance.onPause(OutreachType.SURVEY_CARD)
    }

    override fun onDestroy() {
    }

    /**
     * In the background case the timer starts only if it is not already running, so an earlier
     * start time is kept. Otherwise a BACKGROUND action is recorded once the cached card type
     * matches this card.
     */
    override fun onAwemeChanged(aweme: Aweme?, background: Boolean) {
        if (background) {
            if (SurveyManager.feedCache().matchesCardType(SurveyScene.BACKGROUND.type, this.aweme?.aid) && !CardInsertTracker.isTracking) {
                CardInsertTracker.startTime = System.currentTimeMillis()
                CardInsertTracker.isTracking = true
            }
        } else {
            if (SurveyManager.feedCache().matchesCardType(cardType, this.aweme?.aid)) {
                val style =
                    SurveyManager.feedCache().getMeta(this.aweme?.aid) ?: AwemeState2()
                recordAction(
                    style,
                    SurveyAction.BACKGROUND, null)
            }
        }
    }

    override fun hide() {
    }

    final override fun attachListener(context: LayerParams) {
        AdLayerBinder.bindLayer(this, context)
    }

    /**
     * Updates the per-item action flags in the given state, logs the action and writes the state
     * back to the cache. A repeated action, or an action with no case below, returns before
     * anything is written.
     */
    fun recordAction(
        style: AwemeState2,
        action: SurveyAction, // 动作
        options: Array<Option>?, // 多选选中的结果
    ) {
        // Any action on a background-type card stops the timer. Only the five listed actions
        // report a duration: starting at 1000 ms and submitting at 4500 ms reports 3500 ms. A
        // CLICK_BLANK stops the timer without reporting.
        if (SurveyManager.feedCache().matchesCardType(SurveyScene.BACKGROUND.type, aweme?.aid) && CardInsertTracker.isTracking) {
            if (action == SurveyAction.SUBMIT || action == SurveyAction.SWIPE ||
                action == SurveyAction.BACKGROUND || action == SurveyAction.CLICK_VIDEO ||
                action == SurveyAction.CANCEL) {
                val duration = System.currentTimeMillis() - CardInsertTracker.startTime
                CardInsertTracker.trackCardDuration(duration, aweme)
            }
            CardInsertTracker.isTracking = false
        }

        when (action) {
            SurveyAction.SUBMIT -> {
                // Submitting also sets the swipe and background flags, so a later swipe or
                // backgrounding of the same item logs nothing.
                if (style.submitted) return
                style.submitted = true
                style.swiped = true
                style.backgrounded = true
                trackAction(action, options)
            }

            SurveyAction.SWIPE -> {
                if (style.swiped) return
                style.swiped = true
                trackAction(action, null)
            }

            SurveyAction.BACKGROUND -> {
                if (style.backgrounded) return
                style.backgrounded = true
                trackAction(action, null)
            }

            SurveyAction.CLICK_VIDEO -> {
                if (style.clickedVideo) return
                style.clickedVideo = true
                trackAction(action, null)
            }

            SurveyAction.CANCEL -> {
                if (style.cancelled) return
                style.cancelled = true
                trackAction(action, null)
            }

            SurveyAction.CLICK_BLANK -> {
                if (style.clickedBlank) return
                style.clickedBlank = true
                trackAction(action, null)
            }
            else -> {
                return
            }
        }

        // Only reached when an action was newly logged, because every case returns early on a
        // repeat.
        SurveyManager.feedCache().putStyle(aweme?.aid, style)
    }

    /**
     * Moving away from the bound item counts as a swipe. The action parameter is not read, so
     * SWIPE is always recorded.
     */
    override fun onAwemeBound(action: SurveyAction, aweme: Aweme?, isUserAction: Boolean) {
        if (SurveyManager.feedCache().matchesCardType(cardType, this.aweme?.aid)) {
            val state =
                SurveyManager.feedCache().getMeta(this.aweme?.aid) ?: AwemeState2()
            recordAction(
                state,
                SurveyAction.SWIPE, null)
        }
    }

    override fun hideImmediately() {
    }

    /**
     * Runs when the card is displayed. It counts the display toward the model's
     * unsubmitted-display limit, marks the item shown and starts the background timer.
     */
    override fun onCellReleased() {
        val state = SurveyManager.feedCache().getMeta(aweme?.aid) ?: AwemeState2()
        // The per-survey-key counter grows only on the first display of an item. A counter at 2
        // becomes 3, and later releases of the same item skip it. It grows only when the model
        // defines a maximum.
        if (!state.shown) {
            val surveyModel = SurveyManager3.getSurveyModel(aweme)
            surveyModel?.maxUnsubmittedDisplayTimes?.also {
                val times =
                    ShownSurveyRegistry.storage().getInt(
                        buildString {
                            append("max_unsubmitted_display_times_")
                            append(surveyModel.key)
                        },
                        0
                    )
                ShownSurveyRegistry.storage().storeInt(
                    buildString {
                        append("max_unsubmitted_display_times_")
                        append(surveyModel.key)
                    },
                    times + 1
                )
            }
        }
        // The shown flag is written before the show event is logged, so the event and the registry
        // mark are recorded once per item.
        if (!state.shown) {
            state.shown = true
            SurveyManager.feedCache().putStyle(aweme?.aid, state)
            aweme?.also {
                survey?.also { s ->
                    SurveyEventLogger.logShow(
                        aweme = it,
                        questionId = s.id,
                        surveyType = SurveyTypeUtils.typeName(question?.type)
                    )
                    logger.logInfo { "show: true" }
                    ShownSurveyRegistry.markShown(aweme)
                }
            }
        }

        // Written on every display; submitting replaces it with the same card type and false.
        val style = ShowState2(cardType, true)
        SurveyManager.feedCache().putFlag(this@BaseSurveyCard.aweme?.aid, style)

        // 埋点 show
        OutreachRecorder.recordShow(
            survey?.surveyKey ?: "",
            aweme?.aid ?: "",
            aweme?.requestId
        )

        // The key string is only used to start the tracker, and only when a background-type card
        // is not already being timed.
        val surveyKey = survey?.surveyKey ?: "-2"
        if (SurveyManager.feedCache().matchesCardType(SurveyScene.BACKGROUND.type, aweme?.aid) && !CardInsertTracker.isTracking) {
            CardInsertTracker.trackCardStart(aweme, surveyKey)
            CardInsertTracker.startTime = System.currentTimeMillis()
            CardInsertTracker.isTracking = true
        }
    }

    fun recordActionType(action: SurveyAction) {
        if (SurveyManager.feedCache().matchesCardType(cardType, aweme?.aid)) {
            val state =
                SurveyManager.feedCache().getMeta(aweme?.aid) ?: AwemeState2()
            recordAction(state, action, null)
        }
    }

    /**
     * The submission is reported to the server-side reporter before the action log, and the cached
     * flag is cleared last.
     */
    open fun submitOption(selectedOption: Option) {
        RecordedAwemeIds.record(aweme)
        SurveyReporter2.reportSurveyAction(
            SurveyAction.SUBMIT.type,
            aweme,
            arrayOf(selectedOption)
        )
        val style = SurveyManager.feedCache().getMeta(aweme?.aid) ?: AwemeState2()
        recordAction(
            style,
            SurveyAction.SUBMIT,
            arrayOf(selectedOption))

        SurveyManager.feedCache().putFlag(aweme?.aid, ShowState2(cardType, false))
    }

    /**
     * Same sequence as submitOption for a multi-select answer; a null array is passed on to the
     * reporter and the action log unchanged.
     */
    open fun submitOptions(selectedOptions: Array<Option>?) {
        RecordedAwemeIds.record(aweme)
        SurveyReporter2.reportSurveyAction(
            SurveyAction.SUBMIT.type,
            aweme,
            selectedOptions
        )
        val state = SurveyManager.feedCache().getMeta(aweme?.aid) ?: AwemeState2()
        recordAction(
            state,
            SurveyAction.SUBMIT,
            selectedOptions)
        SurveyManager.feedCache().putFlag(aweme?.aid, ShowState2(cardType, false))
    }

    open fun onVideoClick() {
        if (SurveyManager.feedCache().matchesCardType(cardType, aweme?.aid)) {
            val state =
                SurveyManager.feedCache().getMeta(aweme?.aid) ?: AwemeState2()
            recordAction(
                state,
                SurveyAction.CLICK_VIDEO,
                null
            )
        }
    }


    fun trackAction(
        action: SurveyAction,
        originList: Array<Option>? // 多选结果
    ) {
        // Nothing is logged until both an item and a survey are bound.
        val currentAweme = aweme ?: return
        val fromSurvey = survey ?: return
        val type = surveyType
        val actionName = action.name.lowercase(Locale.ENGLISH)
        val questionId = fromSurvey.id

        // For options with ids a and b, jsonList is "a","b" with each id in quotes and no spaces,
        // while option below gets ", " separators. A null array gives "" here and null for option;
        // an empty array gives "" for both.
        val jsonList = if (originList.isNullOrEmpty()) {
            ""
        } else {
            try {
                originList.joinToString(",") { "\"${it.id}\"" }
            } catch (e: Exception) {
                DebugLogger9("mob").logError("build multi options error")
                ""
            }
        }

        val surveyTyslpe = SurveyTypeUtils.typeName(question?.type)
        val option =
            originList?.joinToString { "\"${it.id}\"" }
        SurveyEventLogger.logAction(
            currentAweme,
            type,
            actionName,
            questionId,
            jsonList,
            surveyTyslpe,
            option
        )
    }

    /**
     * With no filters the card is never offered to the outreach manager.
     */
    override fun showIfHasRules() {
        if (filters.isNotEmpty()) {
            OutreachManagerDelegate.instance.onTrigger(
                OutreachType.SURVEY_CARD,
                AwemeEventFilter(this)
            )
        }
    }

    override fun onClose() {
        OutreachManagerDelegate.instance.onPause(OutreachType.SURVEY_CARD)
    }
}
