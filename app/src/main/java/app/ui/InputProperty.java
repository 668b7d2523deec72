/*
 * Reflective reference to the input property of EditEffectSearchBoxStates; get casts the receiver
 * and returns the Pair held by getInput.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InputProperty extends PropertyReference1Impl {
    public static final InputProperty INSTANCE = new InputProperty();

    public InputProperty() {
        super(EditEffectSearchBoxStates.class, "input", "getInput()Lkotlin/Pair;", 0);
    }

    /**
     * Throws ClassCastException if handed any other state type.
     */
    public Object get(Object states) {
        return ((EditEffectSearchBoxStates) states).getInput();
    }
}
