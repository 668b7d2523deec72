/*
 * Kotlin reference to the subscribeCount property of BulletinState, exposed as one INSTANCE; get
 * reads the field directly from the receiver, and a receiver of any other type makes the cast
 * throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference for subscribeCount. */
public final class SubscribeCountRefSecond extends PropertyReference1Impl {
    public static final SubscribeCountRefSecond INSTANCE = new SubscribeCountRefSecond();

    public SubscribeCountRefSecond() {
        super(BulletinState.class, "subscribeCount", "getSubscribeCount()J", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).subscribeCount;
    }
}
