/*
 * Property reference to bulletinInfo of BulletinState, shared through INSTANCE; the name and
 * getter signature go to the Kotlin base class, while get casts its receiver and returns the
 * field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for bulletinInfo. */
public final class BulletinInfoRefSecond extends PropertyReference1Impl {
    public static final BulletinInfoRefSecond INSTANCE = new BulletinInfoRefSecond();

    public BulletinInfoRefSecond() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).bulletinInfo;
    }
}
