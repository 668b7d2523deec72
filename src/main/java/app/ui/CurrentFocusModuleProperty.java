/*
 * Property reference that returns PdpTabBarState.currentFocusModule, a String passed back
 * unchanged, so a null field yields null.
 */
package app.ui;

import X._18oh;

public final class CurrentFocusModuleProperty extends _18oh {
    public static final CurrentFocusModuleProperty INSTANCE = new CurrentFocusModuleProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpTabBarState) obj).currentFocusModule;
    }

    public CurrentFocusModuleProperty() {
        super(PdpTabBarState.class, "currentFocusModule", "getCurrentFocusModule()Ljava/lang/String;", 0);
    }
}
