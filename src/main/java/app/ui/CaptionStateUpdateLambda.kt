/*
 * Wraps a caption view model as a one-argument callback that stores each received debug data in
 * its state.
 */
package app.ui

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2

import kotlin.jvm.internal.Lambda

class CaptionStateUpdateLambda(
    @JvmField val viewModel: CLACaptionViewModelV2
) : Lambda<Unit>(1), (CaptionDebugData) -> Unit {

    override fun invoke(debugData: CaptionDebugData) {
        viewModel.setState { copy(captionDebugData = debugData) }
    }
}
