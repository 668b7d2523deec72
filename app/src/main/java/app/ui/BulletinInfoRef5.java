/*
 * Kotlin property reference, held in INSTANCE, that reads bulletinInfo from a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef5 extends PropertyReference1Impl {
    public static final BulletinInfoRef5 INSTANCE = new BulletinInfoRef5();

    public BulletinInfoRef5() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        return ((BulletinState) bulletinState).bulletinInfo;
    }
}
