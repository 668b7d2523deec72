/*
 * SensorStateBase subclass holding VALUE 0; class initialization creates one instance and does not
 * keep it.
 */
package app.ui;

public final class SensorFlagC extends SensorStateBase {
    public static final int VALUE = 0;

    static {
        new SensorFlagC();
    }
}
