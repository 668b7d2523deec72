/*
 * Inert controller whose layer state is a fixed flow seeded with a default toolbar state;
 * expansion requests do nothing.
 */
package app.ui;

public final class EmptyEditUILayerController implements EditUILayerController {
	public final StateFlow2 layerState = StateFlowKt.of(new EditToolbarState2(null, 127));

	@Override
	public final ValueState<EditToolbarState2> getLayerState() {
		return this.layerState;
	}

	@Override
	public final void toggleExpand(boolean toExpand) {
	}
}
