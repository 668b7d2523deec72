/*
 * Exposes the int scrollOrientation of a PdpMainState through one shared Kotlin property reference
 * instance.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOrientationProperty extends PropertyReference1Impl {
    public static final PdpScrollOrientationProperty INSTANCE = new PdpScrollOrientationProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpMainState) obj).getScrollOrientation());
    }

    public PdpScrollOrientationProperty() {
        super(PdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
