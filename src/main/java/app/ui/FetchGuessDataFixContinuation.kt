/*
 * Builds a search cache key from the view model's state and the two resolved consent values, and
 * stores it on the view model. It then reads that key's value into resultHolder and runs
 * GuessDataFixSuspendLambda on the IO dispatcher. The holders are objects shared with the caller,
 * so anything written to their element is seen by every holder of the same object. Trace begin and
 * end bracket the whole sequence.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import kotlinx.coroutines.withContext

class FetchGuessDataFixContinuation(
    private val viewModel: SuggestAssemViewModel,
    private val forceRefresh: Boolean,
    private val guessWordsHolder: ObjectRef<String?>,
    private val params: Map<String, Any?>?,
    private val startTime: Long,
    private val resultHolder: ObjectRef<String?>,
    private val sparkContainer: SearchSparkContainer,
) {
    suspend operator fun invoke() {
        TraceSection.begin("SuggestAssemViewModel@b236.fetchGuessDataFix\$1\$2")
        // The cast throws ClassCastException if the operator is not a SearchCacheOperator.
        val cacheOperator = viewModel.operator.operator as SearchCacheOperator
        val enterParam = viewModel.searchParams?.enterParam
        val guessWords = guessWordsHolder.element
        val eventReporter = viewModel.eventReporter
        val showHistory = viewModel.showHistory
        val suggestContextAbility = viewModel.suggestContextAbility
        // as? Int gives null when params is null, the key is absent or the value is not an Int;
        // for example, a Long 1L yields null here.
        val mapValue = params?.get("isNonPersonalized") as? Int
        val nonPersonalized = PersonalizedConsentHelper.resolveConsent(mapValue, ConsentType.TT_DSA_SEARCH_CONSENT)
        val dmaStatus = viewModel.searchParams?.enterParam?.dmaConsentStatus
        val dmaConsent = PersonalizedConsentHelper.resolveConsent(dmaStatus, ConsentType.TT_DMA_CONSENT)
        // Holds the negation of the view model flag; RunPitayaTaskContinuation negates the same
        // flag for its request.
        val isInitialLoad = !viewModel.isInitialLoad
        val pageNumber = viewModel.pageNumber
        val sessionId = viewModel.sessionId

        // The key must be assigned before the read below, which takes it back from
        // viewModel.searchCacheKey.
        viewModel.searchCacheKey = cacheOperator.buildSearchCacheKey(
            param = enterParam,
            isStatus = forceRefresh,
            model = guessWords,
            reportModel = eventReporter,
            entranceInfo = showHistory,
            calculateData = suggestContextAbility,
            recordContext = nonPersonalized,
            promotions = dmaConsent,
            querySuggestTraceId = isInitialLoad,
            suggestWordSource = pageNumber,
            sessionId = sessionId,
        )
        // Any failure while waiting for the result leaves the holder unchanged.
        try {
            // The cast to String? throws ClassCastException for a non-string value, and the catch
            // absorbs it.
            resultHolder.element = viewModel.searchCacheKey?.get() as String?
        } catch (_: Exception) {}
        // withContext suspends until the lambda returns, so the end trace follows its work.
        withContext(Dispatchers2.IO) {
            GuessDataFixSuspendLambda(
                resultHolder = resultHolder,
                viewModel = viewModel,
                startTime = startTime,
                sparkContainer = sparkContainer,
                forceRefresh = forceRefresh,
            ).invoke()
        }
        TraceSection.end("SuggestAssemViewModel@b236.fetchGuessDataFix\$1\$2")
    }
}
