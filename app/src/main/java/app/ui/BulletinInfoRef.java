/*
 * Singleton Kotlin property reference to BulletinState's bulletinInfo; get casts the receiver to
 * BulletinState and reads the field directly, throwing ClassCastException for any other receiver
 * type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for bulletinInfo. */
public final class BulletinInfoRef extends PropertyReference1Impl {
    public static final BulletinInfoRef INSTANCE = new BulletinInfoRef();

    public BulletinInfoRef() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).bulletinInfo;
    }
}
