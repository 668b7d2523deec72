package app.ui

import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel

/**
 * Consumer for the error of a reorder request from ManageSeriesViewModel.onVideoReorder.
 *
 * Receives the Throwable and hands it to the view model state together with
 * the positions of the reorder.
 */
class ManageSeriesReorderErrorConsumer<T>(
    val viewModel: ManageSeriesViewModel,
    val fromPosition: Int,
    val toPosition: Int,
) : Consumer<T> {

    override fun accept(t: T) {
        // The cast throws ClassCastException if anything other than a Throwable is received.
        val error = t as Throwable
        // The positions given at construction go with the error and identify which move failed.
        viewModel.setState { onReorderFailed(fromPosition, toPosition, error) }
    }
}
