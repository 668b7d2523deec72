/*
 * Singleton Kotlin property reference for NotificationFragmentState.currentIndex. It returns that
 * int field, boxed, from a given state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentIndexProperty22 extends PropertyReference1Impl {
    public static final CurrentIndexProperty22 INSTANCE = new CurrentIndexProperty22();
    public CurrentIndexProperty22() {
        super(NotificationFragmentState.class, "currentIndex", "getCurrentIndex()I", 0);
    }
    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type makes the cast throw ClassCastException.
        return Integer.valueOf(((NotificationFragmentState) receiver).currentIndex);
    }
}
