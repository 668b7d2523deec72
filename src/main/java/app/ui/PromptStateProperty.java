/*
 * Singleton property reference for promptState on AigcCreateState; get casts its argument to that
 * state class and returns the string field.
 */
package app.ui;

import X._18oh;

public final class PromptStateProperty extends _18oh {
    public static final PromptStateProperty INSTANCE = new PromptStateProperty();

    public PromptStateProperty() {
        super(AigcCreateState.class, "promptState", "getPromptState()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).promptState;
    }
}
