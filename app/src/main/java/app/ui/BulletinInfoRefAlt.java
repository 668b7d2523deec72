/*
 * Kotlin property reference held as a singleton INSTANCE for bulletinInfo on BulletinState; get
 * reads the field straight from the receiver, which must be a BulletinState or the cast throws.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for bulletinInfo. */
public final class BulletinInfoRefAlt extends PropertyReference1Impl {
    public static final BulletinInfoRefAlt INSTANCE = new BulletinInfoRefAlt();

    public BulletinInfoRefAlt() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).bulletinInfo;
    }
}
