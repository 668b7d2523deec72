/*
 * Singleton Kotlin property reference to NotificationFragmentState.currentIndex. Its get boxes the
 * int field of the given state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentIndexProperty1 extends PropertyReference1Impl {
    public static final CurrentIndexProperty1 INSTANCE = new CurrentIndexProperty1();

    public CurrentIndexProperty1() {
        super(NotificationFragmentState.class, "currentIndex", "getCurrentIndex()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a NotificationFragmentState, or the cast throws.
        return Integer.valueOf(((NotificationFragmentState) receiver).currentIndex);
    }
}
