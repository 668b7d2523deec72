/*
 * Extension layer tied to one presenter; its slot name is fixed to the feed extension layer slot,
 * and two flags hold mount and active state.
 */
package app.ui;

public final class AdExtensionLayerBase extends ExtensionLayerBase {
    public final AdExtensionLayerPresenter layerComponent;
    public boolean mounted;
    public boolean active;

    public AdExtensionLayerBase(final AdExtensionLayerPresenter layerComponent) {
        this.layerComponent = layerComponent;
    }

    @Override
    public final String getSlotName() {
        return AnoleSlot.TT_FEED_EXTENSION_LAYER.getSlotName();
    }
}
