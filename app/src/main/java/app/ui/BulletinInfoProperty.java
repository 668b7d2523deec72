/*
 * Kotlin property reference to BulletinState's bulletinInfo; the shared INSTANCE answers get by
 * casting its argument to BulletinState and reading that field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinInfoProperty extends PropertyReference1Impl {
    public static final BulletinInfoProperty INSTANCE = new BulletinInfoProperty();

    public BulletinInfoProperty() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
