/*
 * Singleton property accessor that reads canGoBack from a ThirdPartyLinkVmState; the superclass
 * receives the owner class, property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class CanGoBackProperty extends _18oh {

    public static final CanGoBackProperty INSTANCE = new CanGoBackProperty();

    public CanGoBackProperty() {
        super(ThirdPartyLinkVmState.class, "canGoBack", "getCanGoBack()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument that is not a ThirdPartyLinkVmState fails the cast with ClassCastException.
        return ((ThirdPartyLinkVmState) obj).canGoBack;
    }
}
