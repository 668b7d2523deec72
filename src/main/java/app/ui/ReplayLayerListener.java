/*
 * An autoplay-mask layer listener that does nothing when the layer is hidden and invokes the
 * provider's callback each time the layer is shown.
 */
package app.ui;

public final class ReplayLayerListener implements EventTracker5 {

    public final AutoplayMaskProvider holder;

    public ReplayLayerListener(AutoplayMaskProvider autoplayMaskProvider) {
        this.holder = autoplayMaskProvider;
    }

    @Override
    public final void onLayerHidden() {}

    @Override
    public final void onLayerShown() {
        holder.callback.invoke();
    }
}
