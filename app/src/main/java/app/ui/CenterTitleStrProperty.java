package app.ui;

import X._18oh;

/**
 * Property reference that reads centerTitleStr from SelectorNavBarVMState. The signature string
 * names the getter in JVM form.
 */
public final class CenterTitleStrProperty extends _18oh {
    public static final CenterTitleStrProperty INSTANCE = new CenterTitleStrProperty();

    public CenterTitleStrProperty() {
        super(SelectorNavBarVMState.class, "centerTitleStr", "getCenterTitleStr()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorNavBarVMState) receiver).getCenterTitleStr();
    }
}
