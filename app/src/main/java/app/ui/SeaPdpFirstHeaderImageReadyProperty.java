/*
 * Kotlin property reference that reads the boolean firstHeaderImageReady of a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpFirstHeaderImageReadyProperty extends PropertyReference1Impl {

    public static final SeaPdpFirstHeaderImageReadyProperty INSTANCE = new SeaPdpFirstHeaderImageReadyProperty();

    @Override
    public final Object get(Object seaPdpMainState) {
        // The boolean is boxed to Boolean; passing anything but a SeaPdpMainState throws
        // ClassCastException.
        return ((SeaPdpMainState) seaPdpMainState).getFirstHeaderImageReady();
    }

    public SeaPdpFirstHeaderImageReadyProperty() {
        // Z in the descriptor marks a boolean getter.
        super(SeaPdpMainState.class, "firstHeaderImageReady", "getFirstHeaderImageReady()Z", 0);
    }
}
