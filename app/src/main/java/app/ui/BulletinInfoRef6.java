/*
 * Kotlin property reference to BulletinState.bulletinInfo, exposed as a single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef6 extends PropertyReference1Impl {
    public static final BulletinInfoRef6 INSTANCE = new BulletinInfoRef6();

    public BulletinInfoRef6() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
