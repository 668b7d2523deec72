/*
 * Routes layer callbacks to the presenter behind an AdExtensionLayerBase. onShow enables the
 * presenter's view model, and onHide disables it and hides the layer unless keepVisible is set,
 * but only while the layer is marked active. A visibility change to false marks the ad shown and
 * hides the hint text when the layer is not showing. The remaining callbacks do nothing beyond
 * reading the slot name or class.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ad.feed.adexperience.extlayer.AdExtensionLayerVM;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;

public final class AdExtensionLayerListener implements ComponentCallback {
    /**
     * Typed as the base class but always the AdExtensionLayerBase passed in, which every handler
     * casts back to.
     */
    public final ExtensionLayerBase layer;

    public AdExtensionLayerListener(final AdExtensionLayerBase extensionLayerBase) {
        this.layer = extensionLayerBase;
    }

    @Override
    public final void onShow() {
        // A null vm leaves state untouched.
        final AdExtensionLayerVM vm = ((AdExtensionLayerBase) this.layer).layerComponent.vm;
        if (vm != null) {
            vm.enabled = true;
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * Same hint handling as AdExtensionComponent.onPageChanged, but only when visibility turns
     * false.
     */
    @Override
    public final void onVisibilityChanged(final boolean visible) {
        final AdExtensionLayerBase adExtensionLayerBase = (AdExtensionLayerBase) this.layer;
        if (!visible) {
            final AdExtensionLayerPresenter layerComponent = adExtensionLayerBase.layerComponent;
            layerComponent.markAdShown();
            if (!layerComponent.isShowing()) {
                final TuxTextView hintTextView = layerComponent.hintTextView;
                if (hintTextView != null) {
                    ViewUtils2.setVisibility(hintTextView, 8);
                }
            }
        } else {
            // A true visibility does nothing beyond getClass, which only throws if the layer is
            // null.
            adExtensionLayerBase.getClass();
        }
    }

    @Override
    public final void onComponentLoaded(final String s, final View view, final AnoleComponentLayoutModel anoleComponentLayoutModel) {
        final ExtensionLayerBase extensionLayer = this.layer;
        extensionLayer.getSlotName();
        extensionLayer.getClass();
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onHide() {
        final AdExtensionLayerBase adExtensionLayerBase = (AdExtensionLayerBase) this.layer;
        // Layers not marked active ignore hide events entirely, leaving vm and visibility as they
        // are.
        if (!adExtensionLayerBase.active) {
            return;
        }
        final AdExtensionLayerPresenter layerComponent = adExtensionLayerBase.layerComponent;
        final AdExtensionLayerVM vm = layerComponent.vm;
        if (vm != null) {
            vm.enabled = false;
        }
        // keepVisible pins the layer: hideLayer(false) runs only when it is showing and not
        // pinned.
        if (layerComponent.isShowing() && !adExtensionLayerBase.layerComponent.keepVisible) {
            adExtensionLayerBase.layerComponent.hideLayer(false);
        }
    }

    @Override
    public final void onLayerError(final String s, final Integer n, final Integer n2, final Integer n3, final Integer n4) {
    }

    @Override
    public final void onVisibilityRequest(final boolean b) {
    }
}
