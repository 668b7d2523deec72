/*
 * Second Kotlin property reference to the isFirstShow getter of LandscapeProfileListSelectState,
 * exposed as its own shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FirstShowRefProperty extends PropertyReference1Impl {
    public static final FirstShowRefProperty INSTANCE = new FirstShowRefProperty();

    public FirstShowRefProperty() {
        super(LandscapeProfileListSelectState.class, "isFirstShow", "isFirstShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the getter directly; a null argument or one of another type fails on the cast or
        // the call.
        return ((LandscapeProfileListSelectState)obj).isFirstShow();
    }
}
