/*
 * Final SensorStateBase subclass with VALUE 0; its static block builds an instance it does not
 * keep.
 */
package app.ui;

public final class SensorFlagB extends SensorStateBase {
    public static final int VALUE = 0;

    static {
        new SensorFlagB();
    }
}
