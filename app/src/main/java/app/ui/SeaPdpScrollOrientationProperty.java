/*
 * Exposes the int scrollOrientation of a SeaPdpMainState through a singleton Kotlin property
 * reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpScrollOrientationProperty extends PropertyReference1Impl {
    public static final SeaPdpScrollOrientationProperty INSTANCE = new SeaPdpScrollOrientationProperty();

    @Override
    public final Object get(Object state) {
        // Integer.valueOf boxes the primitive result, because the reference's get returns Object.
        return Integer.valueOf(((SeaPdpMainState) state).getScrollOrientation());
    }

    public SeaPdpScrollOrientationProperty() {
        super(SeaPdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
