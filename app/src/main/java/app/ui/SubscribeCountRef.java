/*
 * Singleton Kotlin property reference to subscribeCount on BulletinState; the signature string
 * declares a long getter, and get returns the field read from a BulletinState receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for subscribeCount. */
public final class SubscribeCountRef extends PropertyReference1Impl {
    public static final SubscribeCountRef INSTANCE = new SubscribeCountRef();

    public SubscribeCountRef() {
        super(BulletinState.class, "subscribeCount", "getSubscribeCount()J", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).subscribeCount;
    }
}
