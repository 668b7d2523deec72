/*
 * Kotlin property reference to the bulletinInfo field of BulletinState, shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef3 extends PropertyReference1Impl {
    public static final BulletinInfoRef3 INSTANCE = new BulletinInfoRef3();

    public BulletinInfoRef3() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
