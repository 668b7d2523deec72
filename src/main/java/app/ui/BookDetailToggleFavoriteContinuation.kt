/*
 * Serves as a suspend block that feeds every request result from the flow into a
 * DetailViewModelCollector bound to the book detail view model.
 */
package app.ui

import X.EffectCallbackBase
import X.RequestResult
import Y.DetailViewModelCollector
import com.ss.android.ugc.aweme.topic.book.detail.vm.BookDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class BookDetailToggleFavoriteContinuation(
    private val resultFlow: Flow<RequestResult<out EffectCallbackBase>>,
    private val detailViewModel: BookDetailVM,
    private val isCollected: Boolean,
    private val userRegion: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes; the collected flag and region reach the collector
        // unchanged.
        resultFlow.collect(DetailViewModelCollector(scope, detailViewModel, isCollected, userRegion, 0))
    }
}
