/*
 * Decides how a saved draft is reopened. useDraftLading reads two settings to tell whether draft
 * lading is on. route walks the registry's strategies in list order, runs each checklist against a
 * RouteContext, selects the first strategy whose checks all pass and records an evaluation for
 * every strategy. It then runs the selected stage's fillData, listener hooks, dispatch and tracked
 * in that order, and starts DraftEditLauncher only when the stage does not interrupt.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Returns true when the boolean setting, which defaults to true, is on and the draft service
 * supports the draft's aweme. Otherwise it falls back to the int setting, where any nonzero value
 * means true. Because && short-circuits, the draft service is asked only when the boolean setting
 * is on. For example, boolean off with int 0 gives false, and boolean off with int 2 gives true.
 */
fun useDraftLading(draft: AwemeDraft): Boolean {
    val useAiKit = SettingsManager.getInstance()
        .getBoolean(31744, "creative_tools_aikit_draft_lading_ref", true, true)
        && CameraServices.getDraftService()!!.supportsDraftLading(draft.aweme)
    if (useAiKit) return true
    return SettingsManager.getInstance()
        .getIntValue(31744, 0, "creative_tools_draft_lading_ref", true) != 0
}

fun route(
    draft: AwemeDraft,
    publishEditModel: VideoPublishEditModel,
    activity: Activity,
    requestCode: Int,
    sceneType: Long,
    onStartEditDraftListener: OnStartEditDraftListener?
) {
    ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] Executor executing with strategy pattern")

    val ctx = RouteContext(
        draft = draft,
        model = publishEditModel,
        activity = activity,
        requestCode = requestCode,
        sceneType = sceneType
    )

    // Strategies are evaluated in order; the first one whose checklist passes is selected
    // and every strategy after it is recorded as not evaluated.
    val evaluations = ArrayList<StrategyEvaluation<RouteContext>>()
    // After the loop, null means no strategy matched and nothing is dispatched.
    var selected: PipelineStage<RouteContext>? = null
    for (strategy in DraftRouteRegistry.strategyGroup.value.strategies) {
        if (selected != null) {
            evaluations.add(StrategyEvaluation(strategy, EvaluationResult.NOT_EVALUATED, null, null))
            continue
        }
        strategy.isEnabled()
        val results = ArrayList<CheckResult>()
        var allPassed = true
        var failedAt: String? = null
        // Once a check fails, the later checks are not run; each is recorded as SKIPPED with the
        // name of the failing check. An empty checklist leaves allPassed true, so that strategy
        // matches.
        for (check in strategy.checklist.checks) {
            if (!allPassed) {
                results.add(
                    CheckResult(check.name, check.type, CheckStatus.SKIPPED, null, "skipped (failed at: $failedAt)")
                )
                continue
            }
            val result = when (check) {
                is SimpleRequirement -> {
                    val value = check.predicate(ctx)
                    // passedCheck is the predicate's value inverted for REJECT and taken as is
                    // otherwise, while actual keeps the raw value. For example, a REJECT predicate
                    // that returns true gives FAILED with "got true, expected false".
                    val (passedCheck, actual) = (when (check.type) {
                        CheckType.REJECT -> !value
                        else -> value
                    }) to value
                    val expected = if (check.type == CheckType.REQUIRE) "true" else "false"
                    CheckResult(
                        check.name,
                        check.type,
                        if (passedCheck) CheckStatus.PASSED else CheckStatus.FAILED,
                        actual,
                        if (passedCheck) "passed" else "got $actual, expected $expected"
                    )
                }
                is RequireAnyGroup -> {
                    val optionResults = ArrayList<CheckResult>()
                    var matchedOption: String? = null
                    // Options are tried in order, and the first match ends the loop, so later
                    // options get no entry. An option whose gate returns false is recorded as
                    // DISABLED and does not fail the group by itself; the group fails only when no
                    // option matched.
                    for (option in check.options) {
                        val gate = option.gate
                        if (gate != null && !gate()) {
                            optionResults.add(
                                CheckResult(option.name, CheckType.REQUIRE, CheckStatus.DISABLED, null, "disabled by experiment")
                            )
                            continue
                        }
                        if (!option.matches(ctx)) {
                            optionResults.add(
                                CheckResult(option.name, CheckType.REQUIRE, CheckStatus.FAILED, false, "not matched")
                            )
                            continue
                        }
                        matchedOption = option.name
                        optionResults.add(
                            CheckResult(option.name, CheckType.REQUIRE, CheckStatus.PASSED, true, "matched")
                        )
                        break
                    }
                    val anyMatched = matchedOption != null
                    CheckResult(
                        check.name,
                        CheckType.REQUIRE_ANY,
                        if (anyMatched) CheckStatus.PASSED else CheckStatus.FAILED,
                        null,
                        if (anyMatched) "matched: $matchedOption" else "no option matched",
                        matchedOption,
                        optionResults
                    )
                }
            }
            results.add(result)
            // Only FAILED stops the checklist; a PASSED result lets the loop go on to the next
            // check.
            if (result.status == CheckStatus.FAILED) {
                failedAt = check.name
                allPassed = false
            }
        }
        val checklistResult = ChecklistResult(allPassed, failedAt, results)
        if (allPassed) {
            evaluations.add(StrategyEvaluation(strategy, EvaluationResult.MATCHED, checklistResult, null))
            // execute runs here, during selection, before fillData and dispatch.
            strategy.execute(ctx)
            selected = strategy
            continue
        }
        // This is the same check that set failedAt, so onError gets "name: message" for the first
        // failure.
        val firstFailure = results.firstOrNull { it.status == CheckStatus.FAILED }
        val reason = firstFailure?.let { "${it.name}: ${it.message}" } ?: "unknown"
        evaluations.add(StrategyEvaluation(strategy, EvaluationResult.CHECKLIST_FAILED, checklistResult, reason))
        strategy.onError(reason)
    }

    val report = SelectionReport(selected, evaluations)

    if (selected != null) {
        ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] Strategy selected: ${selected.name}")
    } else {
        ToolsLog.warn(DRAFT_STATE_LOG_TAG, "[DraftRoute] No strategy selected")
    }

    report.reasons.forEach { (name, reason) ->
        ToolsLog.debug(DRAFT_STATE_LOG_TAG, "[DraftRoute] Strategy skipped: $name, reason: $reason")
    }

    ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen

    // Only an IntentPipelineStage is run; a null selection, or a stage of another kind, only logs
    // an error.
    when (val strategy = report.selected) {
        is IntentPipelineStage -> {
            ToolsLog.info(DRAFT_STATE_LOG_TAG, "[DraftRoute] Executing strategy: ${strategy.name}")
            val intent = strategy.fillData(ctx)
            // The pre-fill hook receives the intent before dispatch, so any extras it adds are
            // already in the intent when the stage uses it.
            onStartEditDraftListener?.onPreFillAnalyticIntentExtras(intent)
            strategy.dispatch(ctx, intent)
            strategy.tracked(ctx)
            onStartEditDraftListener?.onPostFillAnalyticIntentExtras()
            // A stage that returns false here lets the default editor open after its own dispatch.
            if (!strategy.shouldInterrupt()) {
                DraftEditLauncher.launch(ctx.draft, ctx.model)
            }
        }
        else -> ToolsLog.error(DRAFT_STATE_LOG_TAG, "[DraftRoute] No strategy matched for draft routing")
    }
}
