/*
 * Singleton Kotlin property reference for BulletinState.bulletinInfo, read straight from the
 * field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef4 extends PropertyReference1Impl {
    public static final BulletinInfoRef4 INSTANCE = new BulletinInfoRef4();

    public BulletinInfoRef4() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).bulletinInfo;
    }
}
