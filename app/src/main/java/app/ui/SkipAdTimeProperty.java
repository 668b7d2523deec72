/*
 * Singleton property reference that reads skipAdTime from a MidAdState; INSTANCE is assigned in a
 * static block instead of at its declaration.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkipAdTimeProperty extends PropertyReference1Impl {
    public static final SkipAdTimeProperty INSTANCE;

    @Override
    public final Object get(Object obj) {
        return ((MidAdState) obj).getSkipAdTime();
    }

    public SkipAdTimeProperty() {
        super(MidAdState.class, "skipAdTime", "getSkipAdTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    static {
        // Runs once when the class initializes, so every reader of INSTANCE sees this same object.
        SkipAdTimeProperty skipAdTimeProperty = new SkipAdTimeProperty();
        INSTANCE = skipAdTimeProperty;
    }
}
