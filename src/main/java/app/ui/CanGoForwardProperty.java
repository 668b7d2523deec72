/*
 * Singleton accessor for the canGoForward field of ThirdPartyLinkVmState, set up with owner class,
 * property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class CanGoForwardProperty extends _18oh {

    public static final CanGoForwardProperty INSTANCE = new CanGoForwardProperty();

    public CanGoForwardProperty() {
        super(ThirdPartyLinkVmState.class, "canGoForward", "getCanGoForward()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        // The cast throws ClassCastException for any object of another type.
        return ((ThirdPartyLinkVmState) obj).canGoForward;
    }
}
