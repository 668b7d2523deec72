/*
 * Reads scrollOrientation from a SeaPdpMainState and boxes it, behind its own shared Kotlin
 * property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpScrollOrientationProperty2 extends PropertyReference1Impl {
    public static final SeaPdpScrollOrientationProperty2 INSTANCE = new SeaPdpScrollOrientationProperty2();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SeaPdpMainState) obj).getScrollOrientation());
    }

    public SeaPdpScrollOrientationProperty2() {
        // The signature ends in I, meaning an int return, which matches the getter that get calls.
        super(SeaPdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
