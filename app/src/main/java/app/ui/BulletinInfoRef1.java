/*
 * Kotlin property reference to BulletinState.bulletinInfo, used through its single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef1 extends PropertyReference1Impl {
    public static final BulletinInfoRef1 INSTANCE = new BulletinInfoRef1();

    public BulletinInfoRef1() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((BulletinState) state).bulletinInfo;
    }
}
