/*
 * Singleton Kotlin property reference that reads bulletinQuota from a BulletinState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinQuotaRef2 extends PropertyReference1Impl {
    public static final BulletinQuotaRef2 INSTANCE = new BulletinQuotaRef2();

    public BulletinQuotaRef2() {
        super(BulletinState.class, "bulletinQuota", "getBulletinQuota()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinQuota;
    }
}
