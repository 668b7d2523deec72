/*
 * Property reference over PdpMainState.isFullScreen. The super call names the owner class, the
 * property and the JVM signature, and get casts its argument and returns the boolean boxed as
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpFullScreenProperty2 extends StatePropertyReference {
    public static final PdpFullScreenProperty2 INSTANCE = new PdpFullScreenProperty2();

    public PdpFullScreenProperty2() {
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).isFullScreen();
    }
}
