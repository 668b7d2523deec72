/*
 * Turns collect request results into view-model state. A success carrying a response stores it
 * with Success(position), and a null response changes nothing. A failure sets Fail(error) and
 * keeps the old response, and other results are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCollectViewModel
import kotlinx.coroutines.flow.FlowCollector

class MusicCollectStateCollector<T>(val viewModel: MusicCollectViewModel, val position: Int) : FlowCollector<RequestResult<CollectResponseWrapper>> {

    override suspend fun emit(result: RequestResult<CollectResponseWrapper>) {
        when (result) {
            is RequestSuccess -> {
                result.data.response?.let {
                    viewModel.setState { copy(collectState = Success(position), response = it) }
                }
            }
            is RequestFailure -> {
                viewModel.setState { copy(collectState = Fail(result.error)) }
            }
            else -> {}
        }
    }
}
