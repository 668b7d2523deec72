/*
 * Singleton Kotlin property reference whose get returns the bulletinInfo field of a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef7 extends PropertyReference1Impl {
    public static final BulletinInfoRef7 INSTANCE = new BulletinInfoRef7();

    public BulletinInfoRef7() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
