/*
 * When the report layer is shown, logs a reportlayer_show event on the host and then runs the
 * host's layer-shown callback; hiding the layer does nothing.
 */
package app.ui;

public final class ReportLayerListener implements EventTracker5 {

    public final ReportMaskHost holder;

    public ReportLayerListener(ReportMaskHost reportMaskHost) {
        this.holder = reportMaskHost;
    }

    @Override
    public final void onLayerHidden() {}

    @Override
    public final void onLayerShown() {
        holder.logEvent("reportlayer_show");
        holder.layerShownCallback.invoke();
    }
}
