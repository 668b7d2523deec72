/*
 * Singleton Kotlin property reference whose get reads bulletinInfo from a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoRef2 extends PropertyReference1Impl {
    public static final BulletinInfoRef2 INSTANCE = new BulletinInfoRef2();

    public BulletinInfoRef2() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
