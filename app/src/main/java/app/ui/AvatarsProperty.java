/*
 * Kotlin property reference to the avatars getter of PreviewStates; get casts the states object
 * and returns its avatars, and INSTANCE is one shared reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AvatarsProperty extends PropertyReference1Impl {
    public static final AvatarsProperty INSTANCE = new AvatarsProperty();

    public AvatarsProperty() {
        super(PreviewStates.class, "avatars", "getAvatars()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object states) {
        return ((PreviewStates) states).getAvatars();
    }
}
