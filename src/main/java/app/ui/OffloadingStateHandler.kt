/*
 * Applies an offloading state to a live presenter and then renders: on success it stores the time
 * cost in the shared holder and copies the decision, the pre-render flag (true 1, false 0, absent
 * or other -1) and keep status (1 or 0). Rendering runs even on failure, using whatever time cost
 * the holder already held.
 */
package app.ui

class OffloadingStateHandler(
    val resultHolder: LongRef,
    val presenter: BaseLivePresenter,
    val fromCache: Boolean,
    val renderLater: Boolean
) : Function1<OffloadingState, Unit> {
    override fun invoke(state: OffloadingState) {
        if (state.success) {
            resultHolder.element = state.timeCost
            presenter.offloadingDecision = state.offloadingDecision
            presenter.lastOffloadingDecision = state.offloadingDecision
            val extras = state.extras
            presenter.preRenderState = when {
                extras != null && extras["pre_render"] == true -> 1
                extras != null && extras["pre_render"] == false -> 0
                else -> -1
            }
            presenter.keepStatus = if (state.keepStatus) 1 else 0
        }
        presenter.renderState(resultHolder.element, fromCache, renderLater)
    }
}
