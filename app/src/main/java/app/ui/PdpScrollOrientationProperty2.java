/*
 * Reads scrollOrientation from a PdpMainState as a boxed Integer, through its own singleton Kotlin
 * property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOrientationProperty2 extends PropertyReference1Impl {
    public static final PdpScrollOrientationProperty2 INSTANCE = new PdpScrollOrientationProperty2();

    @Override
    public final Object get(Object obj) {
        // A null argument passes the cast but throws NullPointerException at the getter call.
        return Integer.valueOf(((PdpMainState) obj).getScrollOrientation());
    }

    public PdpScrollOrientationProperty2() {
        super(PdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
