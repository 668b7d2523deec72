/*
 * Singleton Kotlin property reference to MusicDraftState.needUpdate. The signature names a
 * primitive boolean getter, so get returns that value autoboxed after casting the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NeedUpdateProperty extends PropertyReference1Impl {

    public static final NeedUpdateProperty INSTANCE;

    public NeedUpdateProperty() {
        super(MusicDraftState.class, "needUpdate", "getNeedUpdate()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDraftState) obj).getNeedUpdate();
    }

    static {
        NeedUpdateProperty property = new NeedUpdateProperty();
        INSTANCE = property;
    }
}
