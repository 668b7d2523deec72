/*
 * Kotlin property reference that reads firstHeaderImageReady, a plain boolean per the Z
 * descriptor, from a PdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpFirstHeaderImageReadyProperty extends PropertyReference1Impl {

    public static final PdpFirstHeaderImageReadyProperty INSTANCE = new PdpFirstHeaderImageReadyProperty();

    @Override
    public final Object get(Object pdpMainState) {
        // The result is boxed to Boolean; a non-PdpMainState argument throws ClassCastException.
        return ((PdpMainState) pdpMainState).getFirstHeaderImageReady();
    }

    public PdpFirstHeaderImageReadyProperty() {
        super(PdpMainState.class, "firstHeaderImageReady", "getFirstHeaderImageReady()Z", 0);
    }
}
