/*
 * Singleton reference to the bulletinInfo property of BulletinState: the base receives the owner
 * class, name, getter signature and flags 0, and get returns the field of a BulletinState
 * receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for bulletinInfo. */
public final class BulletinInfoRefThird extends PropertyReference1Impl {
    public static final BulletinInfoRefThird INSTANCE = new BulletinInfoRefThird();

    public BulletinInfoRefThird() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).bulletinInfo;
    }
}
