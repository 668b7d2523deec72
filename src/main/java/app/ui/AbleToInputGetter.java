/*
 * Kotlin property reference to the isAbleToInput flag of MessageListVmState; get casts its
 * argument to that state and returns the field boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AbleToInputGetter extends PropertyReference1Impl {
    public static final AbleToInputGetter INSTANCE;

    public AbleToInputGetter() {
        super(MessageListVmState.class, "isAbleToInput", "isAbleToInput()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MessageListVmState) o).isAbleToInput;
    }

    static {
        INSTANCE = new AbleToInputGetter();
    }
}
