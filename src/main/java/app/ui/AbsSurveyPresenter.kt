/*
 * Adapts a survey card presenter so that, when submitOnly is set, feed lifecycle callbacks, video
 * clicks and submits become reported actions instead of the base card's handling.
 * reportSurveyAction is the hub for these reports. It stops background-card dwell timing, lets
 * each action through once using flags in the per-aweme PromptStyle, logs action and result
 * events, and saves the style. selectOption stores the chosen index in the PromptMeta, logs a
 * first-shown event and starts dwell timing. submitSelectedOptions later reads that index and the
 * selection bitmask, so it does nothing until selectOption has stored a selection. All this state
 * is shared through SurveyCacheProvider, keyed by the aweme's aid, and through CardInsertTracker's
 * flags.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.survey.Option

import java.util.Locale

abstract class AbsSurveyPresenter : BaseSurveyCard(), SurveyCardCallback {
    
    /**
     * When true, the overrides below report through reportSurveyAction and return without calling
     * the base class.
     */
    var submitOnly = false
    
    override fun onAwemeChanged(
        aweme: Aweme?,
        isShow: Boolean
    ) {
        // Callbacks are ignored unless the card type cached for the current aid matches this
        // presenter's surveyScene.
        if (!SurveyCacheProvider.get().matchesType(surveyScene, this.aweme?.aid)) return
        
        // In submit-only mode only hiding (isShow false) is reported, as BACKGROUND, and showing
        // does nothing.
        if (submitOnly) {
            if (!isShow && SurveyCacheProvider.get().matchesType(surveyScene, this.aweme?.aid)) {
                reportSurveyAction(PanelDismissAction.BACKGROUND, null)
            }
            return
        }
        super.onAwemeChanged(aweme, isShow)
    }
    
    override fun onAwemeBound(
        dismissAction: PanelDismissAction,
        aweme: Aweme?,
        primary: Boolean
    ) {
        if (!SurveyCacheProvider.get().matchesType(surveyScene, this.aweme?.aid)) return
        
        if (submitOnly) {
            // In submit-only mode a bind is always reported as a swipe, whatever dismissAction was
            // passed.
            reportSurveyAction(PanelDismissAction.SWIPE, null)
            return
        }
        super.onAwemeBound(dismissAction, aweme, primary)
    }
    
    @TrackedCallback
    override fun submitOption(option: Option?) {
        if (submitOnly) {
            reportSurveyAction(PanelDismissAction.SUBMIT, null)
            return
        }
        super.submitOption(option)
    }
    
    override fun onVideoClick() {
        if (submitOnly) {
            reportSurveyAction(PanelDismissAction.CLICK_VIDEO, null)
            return
        }
        super.onVideoClick()
    }
    
    fun reportSurveyAction(
        action: PanelDismissAction,
        option: Option?,
        selectedOptions: MutableList<Option>? = null
    ) {
        // A fresh PromptStyle is used when nothing is cached, and it is saved under the aid at the
        // end, so its flags last across calls.
        val style = SurveyCacheProvider.get().getMeta(aweme?.aid) ?: PromptStyle()

        // 背景卡片：结束停留时长统计
        if (SurveyCacheProvider.get().matchesType(AwemeCardType.BACKGROUND.type, aweme?.aid) && CardInsertTracker.isTracking) {
            when (action) {
                PanelDismissAction.SUBMIT,
                PanelDismissAction.SWIPE,
                PanelDismissAction.BACKGROUND,
                PanelDismissAction.CLICK_VIDEO,
                PanelDismissAction.CANCEL -> {
                    val dwellTime = System.currentTimeMillis() - CardInsertTracker.startTime
                    CardInsertTracker.trackCardDuration(dwellTime, aweme)
                }
                else -> {}
            }
            // Once this branch is entered, tracking is switched off for every action, including
            // SHOW and ISPRIMARY, which record no duration.
            CardInsertTracker.isTracking = false
        }

        // 每种动作只处理一次
        when (action) {
            PanelDismissAction.SHOW -> {
                if (style.shownOnce) return
                // Only the shown flag is marked here; SWIPE and BACKGROUND keep their own gates
                // below.
                style.shownOnce = true
            }
            // ISPRIMARY passes this gate once but reaches the else branch below, so it sends only
            // the result event and no action event.
            PanelDismissAction.ISPRIMARY -> {
                if (style.bound) return
                style.bound = true
            }
            PanelDismissAction.SWIPE -> { if (style.swiped) return; style.swiped = true }
            PanelDismissAction.BACKGROUND -> { if (style.backgrounded) return; style.backgrounded = true }
            PanelDismissAction.CLICK_VIDEO -> { if (style.videoClicked) return; style.videoClicked = true }
            PanelDismissAction.SUBMIT -> { if (style.submitted) return; style.submitted = true }
            PanelDismissAction.CANCEL -> { if (style.cancelled) return; style.cancelled = true }
            else -> return
        }
        // Logging needs both aweme and survey, but the style is still saved at the end when either
        // is null.
        if (aweme != null && survey != null) {
            val state = SurveyCacheProvider.get().getPromptMeta(aweme?.aid) ?: PromptMeta()
            val sid = survey?.id
            // A null option gives the string "null" here, because toString is called on the
            // nullable id.
            val oid = option?.id.toString()
            val oname = option?.name
            val ws = SurveyCacheProvider.get().getMeta(aweme?.aid)
            // For SWIPE, BACKGROUND and CLICK_VIDEO, the *Reported flags on the cached style add a
            // second once-only check on the action log, and with no cached style shouldLog stays
            // true.
            var shouldLog = true
            when (action) {
                PanelDismissAction.SHOW -> {}
                
                PanelDismissAction.SWIPE -> if (ws != null) {
                    shouldLog = !ws.swipeReported
                    ws.swipeReported = true
                }
                
                PanelDismissAction.BACKGROUND -> if (ws != null) {
                    shouldLog = !ws.backgroundReported
                    ws.backgroundReported = true
                }
                
                PanelDismissAction.CLICK_VIDEO -> if (ws != null) {
                    shouldLog = !ws.videoClickReported
                    ws.videoClickReported = true
                }
                
                PanelDismissAction.SUBMIT -> if (ws != null) ws.submitted = true
                PanelDismissAction.CANCEL -> if (ws != null) ws.cancelled = true
                else -> shouldLog = false
            }
            if (ws != null) SurveyCacheProvider.get().putStyle(aweme?.aid, ws)
            if (shouldLog) {
                SurveyEventLogger.logSurveyAction(
                    aweme = aweme, surveyType = surveyType,
                    action = action.name.lowercase(Locale.ENGLISH), sid = sid, oid = oid, oname = oname)
            }
            // The result event is sent for every action that passed the first gate, even when
            // shouldLog is false; selected ids are joined with commas, e.g. ids 4 and 9 give
            // "4,9".
            SurveyEventLogger.logSurveyResult(
                aweme,
                action.name.lowercase(Locale.ENGLISH),
                question?.options?.getOrNull(state.selectedIndex)?.id,
                selectedOptions?.joinToString(separator = ",") { it.id.toString() },
                state.text,
                survey?.id,
                aweme?.aid,
                aweme?.authorUid,
                QuestionType.typeName(question?.type),
                SurveyTypeResolver.getSurveyType(aweme),
                aweme?.requestId,
                selectedOptions?.toTypedArray()
            )
        }
        SurveyCacheProvider.get().putStyle(aweme?.aid, style)
    }
    
    fun selectOption(index: Int) {
        val state = SurveyCacheProvider.get().getPromptMeta(aweme?.aid) ?: PromptMeta()
        // Each tap overwrites the stored index, so the last tap wins.
        state.selectedIndex = index
        SurveyCacheProvider.get().putMeta(aweme?.aid, state)
        val wsState = SurveyCacheProvider.get().getMeta(aweme?.aid) ?: PromptStyle()
        // The shown event goes out only on the first selection for this aid, and shown is separate
        // from the shownOnce flag used by reportSurveyAction.
        if (!wsState.shown) {
            wsState.shown = true
            SurveyCacheProvider.get().putStyle(aweme?.aid, wsState)
                if (aweme != null && survey != null) {
                    val state2 = SurveyCacheProvider.get().getPromptMeta(aweme?.aid)
                    // This rereads the meta just stored, so shownIndex equals the index passed in,
                    // and -1 is sent when no option has that index.
                    val shownIndex = state2?.selectedIndex ?: -1
                    SurveyEventLogger.logSurveyShown(
                        aweme, survey?.id, aweme?.aid, aweme?.authorUid,
                        question?.options?.getOrNull(shownIndex)?.id ?: -1,
                        SurveyTypeResolver.getSurveyType(aweme), aweme?.requestId,
                        question
                    )
                }
        }
        SurveyCacheProvider.get().putSceneState(aweme?.aid, SurveySceneState(surveyScene, true))
        // 背景卡片：开始停留时长统计
        if (SurveyCacheProvider.get().matchesType(AwemeCardType.BACKGROUND.type, aweme?.aid) && !CardInsertTracker.isTracking) {
            val currentAweme = aweme
            val insertCardId = FeedSurveyHelper.getSurvey(currentAweme)?.surveyKey ?: "-3"
            CardInsertTracker.startCardTracking(currentAweme, insertCardId)
            // The isTracking check keeps later taps from restarting the timer, and
            // reportSurveyAction clears the flag when it stops the timer.
            CardInsertTracker.isTracking = true
        }
    }

    fun submitSelectedOptions() {
        // Returns without effect when no selection is stored, the question has no options, or the
        // stored index is out of range.
        val state = SurveyCacheProvider.get().getPromptMeta(aweme?.aid) ?: return
        val options = question?.options ?: return
        val idx = state.selectedIndex
        if (idx !in options.indices) return
        val currentOption = options[idx] ?: return
        // Outside submit-only mode the chosen option goes straight to the base submit and none of
        // the reporting below runs.
        if (!submitOnly) {
            super.submitOption(currentOption)
            return
        }
        // Multi-select indices refer to the options of the chosen option's first sub-question.
        val subQ = currentOption.questions?.firstOrNull() ?: return
        val bits = state.selectedBits
        // 按位解析多选下标
        val multi = ArrayList<Int>()
        var b = bits
        var si = 0
        // Example: bits 10 (binary 1010) gives indices 1 and 3, while a negative mask gives none,
        // because the loop needs b > 0.
        while (b > 0) {
            if ((b and 1L) == 1L) multi.add(si)
            b = b shr 1
            si++
        }
        // Indices beyond the sub-question's option list are dropped.
        val chosenOptions = multi.mapNotNull { subQ.options?.getOrNull(it) }.toMutableList()
        // Because SUBMIT is once-only per aid, a repeat submit logs nothing here, but markRecorded
        // and reportSurveyOptions still run.
        reportSurveyAction(PanelDismissAction.SUBMIT, currentOption, chosenOptions)

        RecordedAwemeIds.markRecorded(aweme)

        SurveyOptionReporter.reportSurveyOptions(
            PanelDismissAction.SUBMIT.type,
            aweme,
            chosenOptions.toTypedArray()
        )
    }
}
