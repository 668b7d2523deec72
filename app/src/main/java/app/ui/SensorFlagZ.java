/*
 * SensorStateBase subclass carrying VALUE 0; initialization builds one instance, not held in any
 * field.
 */
package app.ui;

public final class SensorFlagZ extends SensorStateBase {
    public static final int VALUE = 0;

    static {
        new SensorFlagZ();
    }
}
