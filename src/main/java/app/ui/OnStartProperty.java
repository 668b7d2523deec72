/*
 * Singleton property reference for onStart on AigcCreateState; get casts its argument and returns
 * the field.
 */
package app.ui;

import X._18oh;

public final class OnStartProperty extends _18oh {
    public static final OnStartProperty INSTANCE = new OnStartProperty();

    public OnStartProperty() {
        super(AigcCreateState.class, "onStart", "getOnStart()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).onStart;
    }
}
