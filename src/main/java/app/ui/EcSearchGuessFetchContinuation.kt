/*
 * Runs one guess-word request for the e-commerce search suggest page. It logs a request event,
 * builds the request from the view model's enter parameters and preload state, fetches, and parses
 * the reply. It then either applies the entity directly, or builds a template and takes a success
 * or failure path. The success path logs, resets the preload fields, applies the entity, launches
 * a background follow-up and publishes a new state. A trace section wraps the whole body.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchSuggestViewModelNew
import com.ss.android.ugc.aweme.ecommerce.search.utils.EcIntermediatePreload

/**
 * Coroutine body of `EcSearchSuggestViewModelNew.fetchGuessData`: requests the guess words,
 * applies them to the view model and reports the outcome. Failures are swallowed.
 */
class EcSearchGuessFetchContinuation(
  private val viewModel: EcSearchSuggestViewModelNew,
  private val params: Map<String, Any?>,
  private val startTime: Long,
  private val session: GuessSession?
) {
  /**
   * The trace end sits in `finally`, so the begin/end pair stays balanced even when `runCatching`
   * absorbs an exception from any step below.
   */
  suspend fun invokeSuspend(scope: LaunchScope) {
    TraceLogger.begin("EcSearchSuggestViewModelNew@29c4.fetchGuessData\$1")
    try {
      runCatching {
        // Logged before any network work, so `sugCount` and `costTime` are null here.
        viewModel.eventLogger?.logGuessEvent(
            esType = "guess",
            esName = "request",
            needDelay = false,
            coldStart = viewModel.subPageAbility?.isActive() ?: false,
            isGuessFromAge = viewModel.subPageAbility?.isGuessFromAge() ?: false,
            sugCount = null,
            costTime = null,
            isPreload = false,
            isSuccess = false,
            timingLog = null,
        )
        // Reads `isPreloadRequest` and `preloadGuessWord` before the success path clears them, so
        // a preload word reaches this request only.
        val pageHistory = GuessRequestBuilder.build(
            viewModel.enterParams(),
            viewModel.contextAbility,
            viewModel.isPreloadRequest,
            params,
            viewModel.preloadGuessWord,
        )
        EcIntermediatePreload.hasPreloading = false
        // Evaluated before the fetch and handed to the follow-up task. It is false when
        // `contextAbility` is null, not only when it reports hidden.
        val needSub = viewModel.contextAbility?.isHidden() == false
        // The cast throws if the repository holds another operator type. `runCatching` absorbs
        // that, so no response event is logged.
        val keyword = (viewModel.suggestRepo().getOperator() as EcGuessOperator).fetchGuess(pageHistory)
        GuessTimeline.markResponded()
        val entity = GuessResponseHelper.parse(keyword)
        val enterParams = viewModel.enterParams()
        val disableGuessStrategy =
            enterParams?.ecSearchEntranceData?.getBooleanStrategy("disable_guess_strategy") == true
        // Both the strategy flag and the helper check must hold. The entity is then applied
        // without a template, events, a state update or a preload reset.
        if (disableGuessStrategy && enterParams != null &&
            GuessResponseHelper.isGuessDisabled(enterParams.ecSearchEntranceData)) {
          viewModel.applyGuessResponse(entity)
        } else {
          val pageContent = viewModel.buildGuessTemplate(startTime, keyword, false)
          GuessTimeline.markTemplateReady()
          // Success needs both the template and the parsed entity. If either is null, the response
          // is treated as failed.
          if (pageContent != null && entity != null) {
            // The word count feeds `sugCount` and the preload-hit check. For example, a preload
            // request returning 3 words marks the session hit, but 0 words does not.
            val _subPreload = GuessResponseHelper.countWords(entity)
            if (viewModel.subPageAbility?.isActive() == true) {
              GuessResultReporter.report(EntranceScene.SEARCH, true)
            }
            viewModel.eventLogger?.logGuessEvent(
                esType = "guess",
                esName = "response_success",
                needDelay = false,
                coldStart = viewModel.subPageAbility?.isActive() ?: false,
                isGuessFromAge = viewModel.subPageAbility?.isGuessFromAge() ?: false,
                sugCount = _subPreload,
                costTime = System.currentTimeMillis() - startTime,
                isPreload = false,
                isSuccess = false,
                timingLog = entity.extra?.timingLog,
            )
            if (viewModel.isPreloadRequest && _subPreload > 0) {
              session?.let { it.preloadHit = true }
            }
            // Cleared only on success, so a failed preload request keeps its flag and word for the
            // next attempt.
            viewModel.isPreloadRequest = false
            viewModel.preloadGuessWord = ""
            viewModel.applyGuessResponse(entity)
            // The follow-up runs in the caller's scope on the background dispatcher. It receives
            // the raw keyword and the `needSub` value captured before the request.
            ScopeLauncher.launch(
                scope,
                DispatcherHolder.background,
                null,
                GuessFollowUpTask(viewModel, keyword, needSub, null),
                2,
            )
            // The state is replaced after the entity has been applied, carrying the start time,
            // entity and template together.
            val guessState = GuessState(false, startTime, entity, pageContent)
            viewModel.setState { guessState }
          } else {
            if (viewModel.subPageAbility?.isActive() == true) {
              GuessResultReporter.report(EntranceScene.SEARCH, false)
            }
            viewModel.eventLogger?.logGuessEvent(
                esType = "guess",
                esName = "response_fail",
                needDelay = false,
                coldStart = viewModel.subPageAbility?.isActive() ?: false,
                isGuessFromAge = viewModel.subPageAbility?.isGuessFromAge() ?: false,
                sugCount = null,
                costTime = System.currentTimeMillis() - startTime,
                isPreload = false,
                isSuccess = false,
                timingLog = null,
            )
          }
        }
      }
    } finally {
      TraceLogger.end("EcSearchSuggestViewModelNew@29c4.fetchGuessData\$1")
    }
  }
}
