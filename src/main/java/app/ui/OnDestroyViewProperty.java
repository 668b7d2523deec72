/*
 * Singleton property reference for onDestroyView on AigcCreateState; get casts its argument to
 * that state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class OnDestroyViewProperty extends _18oh {
    public static final OnDestroyViewProperty INSTANCE = new OnDestroyViewProperty();

    public OnDestroyViewProperty() {
        super(AigcCreateState.class, "onDestroyView", "getOnDestroyView()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).onDestroyView;
    }
}
