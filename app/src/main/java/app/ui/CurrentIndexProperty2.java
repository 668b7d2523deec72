/*
 * Kotlin property reference to PhotoNumIndicatorState.currentIndex. The shared INSTANCE's get
 * casts its argument to PhotoNumIndicatorState and returns the int field boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentIndexProperty2 extends PropertyReference1Impl {
    public static final CurrentIndexProperty2 INSTANCE = new CurrentIndexProperty2();

    public CurrentIndexProperty2() {
        super(PhotoNumIndicatorState.class, "currentIndex", "getCurrentIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PhotoNumIndicatorState) obj).currentIndex);
    }
}
