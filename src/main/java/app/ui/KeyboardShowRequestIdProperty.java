/*
 * Singleton property reference for keyboardShowRequestId on AigcCreateState; get casts its
 * argument to that state class and returns the field's current value.
 */
package app.ui;

import X._18oh;

public final class KeyboardShowRequestIdProperty extends _18oh {
    public static final KeyboardShowRequestIdProperty INSTANCE = new KeyboardShowRequestIdProperty();

    public KeyboardShowRequestIdProperty() {
        super(AigcCreateState.class, "keyboardShowRequestId", "getKeyboardShowRequestId()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).keyboardShowRequestId;
    }
}
