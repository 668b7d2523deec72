/*
 * SensorStateBase subclass with a zero VALUE; first class load constructs one instance that is
 * never stored.
 */
package app.ui;

public final class SensorFlagE extends SensorStateBase {
    public static final int VALUE = 0;

    static {
        new SensorFlagE();
    }
}
