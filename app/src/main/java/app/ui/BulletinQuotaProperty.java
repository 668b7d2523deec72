/*
 * Kotlin property reference to the bulletinQuota long field of BulletinState, shared through a
 * singleton instance; get reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BulletinQuotaProperty extends PropertyReference1Impl {

    public static final BulletinQuotaProperty instance = new BulletinQuotaProperty();

    public BulletinQuotaProperty() {
        super(BulletinState.class, "bulletinQuota", "getBulletinQuota()J", 0);
    }

    @Override
    public final Object get(Object state) {
        // The argument must be a BulletinState or the cast throws ClassCastException; the
        // primitive long is boxed on return.
        return Long.valueOf(((BulletinState) state).bulletinQuota);
    }
}
