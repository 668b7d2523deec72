/*
 * Singleton property reference for editTextHint on AigcCreateState; get casts its argument to that
 * state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class EditTextHintProperty extends _18oh {
    public static final EditTextHintProperty INSTANCE = new EditTextHintProperty();

    public EditTextHintProperty() {
        super(AigcCreateState.class, "editTextHint", "getEditTextHint()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).editTextHint;
    }
}
