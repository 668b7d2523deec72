/*
 * Singleton with no members, exposed to SensorDataSink as its DEFAULT constant.
 */
package app.ui;

public final class SensorSinkDefault {
    public static final SensorSinkDefault INSTANCE = new SensorSinkDefault();
}
