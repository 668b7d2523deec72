/*
 * Turns each load-more result into view model updates. A failure posts ERROR and sets an error
 * state, and an empty page posts NO_MORE. Any other page is sent as a data-changed event and
 * handed to the optional callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

class LoadMoreCollector<T> : ValueCollector<MixGenericEvent<SearchResultState3>> {

    val flow: CoroutineContextHolder
    val viewModel: MixPageViewModel
    val callback: PageCallback?
    val request: MixPageInfo

    constructor(
        type: CoroutineContextHolder,
        viewModel: MixPageViewModel,
        callback: PageCallback?,
        request: MixPageInfo
    ) {
        this.flow = type
        this.viewModel = viewModel
        this.callback = callback
        this.request = request
    }

    suspend fun collectPage(
        event: MixGenericEvent<SearchResultState3>
    ) {
        // The flag gates the activity check: with the flag off every event is handled, and with it
        // on events are handled only while the holder is active; otherwise the event is dropped.
        if (!AbTestFlags.isEnabled || CoroutineScopeFactory2.isActive(flow)) {
            val state = (event as? Success9)?.value

            if (state == null) {
                viewModel.loadStatus.postValue(LoadStatus2.ERROR.value)
                viewModel.setState(ErrorState6(0))
                return
            }

            viewModel.setState(CompleteState)
            // If either the item list or the section list is empty, paging ends here after
            // CompleteState is already set, and no data event is sent.
            if (state.items.isEmpty() || state.sections.isEmpty()) {
                viewModel.loadStatus.postValue(LoadStatus2.NO_MORE.value)
                return
            }

            if (state.pendingCount > 0) {
                viewModel.loadStatus.postValue(LoadStatus2.LOADING.value)
            }

            viewModel.eventFlow.send(MixDataChangedEvent(state))
            callback?.onPageAttached(request, state)
        }
    }

    override suspend fun emit(value: MixGenericEvent<SearchResultState3>) {
        collectPage(value)
    }
}
