/*
 * Kotlin property reference to MusicDraftState.hasRegister, shared as one INSTANCE built in the
 * static initializer. Its get casts the receiver to MusicDraftState and returns the nullable
 * Boolean from getHasRegister.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasRegisterProperty extends PropertyReference1Impl {

    public static final HasRegisterProperty INSTANCE;

    public HasRegisterProperty() {
        super(MusicDraftState.class, "hasRegister", "getHasRegister()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDraftState) obj).getHasRegister();
    }

    static {
        HasRegisterProperty property = new HasRegisterProperty();
        INSTANCE = property;
    }
}
