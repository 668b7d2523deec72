/*
 * Final SensorStateBase subclass, VALUE 0, whose static block makes one instance and keeps no
 * reference to it.
 */
package app.ui;

public final class SensorFlagY extends SensorStateBase {
    public static final int VALUE = 0;

    static {
        new SensorFlagY();
    }
}
