/*
 * Kotlin property reference to BulletinState.bulletinQuota, used through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinQuotaRef1 extends PropertyReference1Impl {
    public static final BulletinQuotaRef1 INSTANCE = new BulletinQuotaRef1();

    public BulletinQuotaRef1() {
        super(BulletinState.class, "bulletinQuota", "getBulletinQuota()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinQuota;
    }
}
