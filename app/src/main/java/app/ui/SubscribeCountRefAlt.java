/*
 * Property reference shared as INSTANCE for BulletinState.subscribeCount, whose getter signature
 * ends in J, the JVM long type; get casts the receiver and returns the field as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for subscribeCount. */
public final class SubscribeCountRefAlt extends PropertyReference1Impl {
    public static final SubscribeCountRefAlt INSTANCE = new SubscribeCountRefAlt();

    public SubscribeCountRefAlt() {
        super(BulletinState.class, "subscribeCount", "getSubscribeCount()J", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).subscribeCount;
    }
}
