/*
 * Handles a guess response on the regular suggest page, reading its JSON from textRef. It records
 * the trace and monitor metrics, updates the guess state flags, and then either skips rendering or
 * builds template data, renders it into the container and saves the guess word. A null text runs
 * only the final resets. The skip-render path returns before those resets, so guessQuery and
 * isFirstGuess keep their values on that path.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import kotlin.jvm.internal.Ref

suspend fun SuggestAssemViewModel.fetchGuessDataFix(
    textRef: Ref.ObjectRef<String?>,
    requestStartTime: Long,
    container: SearchSparkContainer,
    isAi: Boolean,
) {
    // Ended at two places: the skip-render return and the bottom of the method.
    TraceLogger.begin("SuggestAssemViewModel@${"b236"}.fetchGuessDataFix${"\$1\$2\$1"}")
    val text = textRef.element
    if (text != null) {
        val response = parseGuessResponse(text)
        val topicCount = getGuessWordCount(response)
        SearchTraceTracker2.markGuessResponse(SearchMode.SEARCH, response != null)
        // The latency is the current time minus requestStartTime, e.g. a start at 1000 and a
        // current time of 1450 gives 450 ms. The fourth argument stays true until a guess has been
        // shown.
        guessMonitor?.monitorResponse(
            "guess",
            "response_success",
            false,
            !hasGuessShown,
            subPageAbility?.isSubPage() ?: false,
            topicCount,
            System.currentTimeMillis() - requestStartTime,
            false,
            false,
            response?.extra?.timingLog
        )
        // Set only for the first guess that has at least one topic, and never cleared here.
        if (isFirstGuess && topicCount > 0) {
            hasGuessResult = true
        }
        GuessRequestStateHelper.onGuessResponse()
        // Cleared before the render decision, so both paths leave it false.
        SearchFlags.isGuessPending = false
        if (skipGuessRender()) {
            onGuessWordLoaded(text)
            TraceLogger.end("SuggestAssemViewModel@${"b236"}.fetchGuessDataFix${"\$1\$2\$1"}")
            return
        }
        // A null template means no render and no save, but onGuessWordLoaded below still runs.
        val createTemplateData = createTemplateData(text, false)
        if (createTemplateData != null) {
            createTemplateData.LJIILIIL("guess_request_time_millis", requestStartTime)
            GuessRequestStateHelper.onGuessRendered()
            renderGuess(container, createTemplateData, false)
            // The word is saved only when the text is non-empty and searchCacheKey is non-null.
            if (text.length > 0) {
                searchCacheKey?.let {
                    (getSuggestAbility().operator as SuggestOperator).saveGuessWord(it, text, isAi)
                }
            }
        }
        onGuessWordLoaded(text)
        // Reports "0" when StringParser.isNotEmpty accepts the text, otherwise "1".
        if (StringParser.isNotEmpty(text)) {
            guessMonitor?.reportGuessState("0")
        } else {
            guessMonitor?.reportGuessState("1")
        }
    }
    // Resets guessQuery and isFirstGuess, which also runs when the text was null.
    guessQuery = ""
    isFirstGuess = false
    TraceLogger.end("SuggestAssemViewModel@${"b236"}.fetchGuessDataFix${"\$1\$2\$1"}")
}
