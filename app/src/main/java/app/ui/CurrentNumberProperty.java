/*
 * Property reference to the currentNumber field of IndicatorState, shared through INSTANCE and
 * built from the owner class, property name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentNumberProperty extends PropertyReference1Impl {
    public static final CurrentNumberProperty INSTANCE = new CurrentNumberProperty();
    public CurrentNumberProperty() {
        super(
                IndicatorState.class,
                "currentNumber",
                "getCurrentNumber()I",
                0
        );
    }
    /**
     * Reads the field directly and returns the int boxed as an Integer.
     */
    @Override
    public final Object get(Object state) {
        return ((IndicatorState) state).currentNumber;
    }
}
