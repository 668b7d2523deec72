/*
 * Serves as a suspend block that sends every request result from the flow to a
 * DetailViewModelCollector bound to the movie detail view model.
 */
package app.ui

import X.CollectMovieResult
import X.RequestResult
import Y.DetailViewModelCollector
import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class MovieDetailToggleFavoriteContinuation(
    private val resultFlow: Flow<RequestResult<CollectMovieResult>>,
    private val detailViewModel: MovieDetailVM,
    private val isCollected: Boolean,
    private val userRegion: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the same collector as the book variant, but passes 1 where that one passes 0.
        resultFlow.collect(DetailViewModelCollector(scope, detailViewModel, isCollected, userRegion, 1))
    }
}
