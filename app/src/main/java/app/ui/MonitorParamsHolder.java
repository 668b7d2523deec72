/*
 * Holds one EventParamsBuilder, created fresh for each instance.
 */
package app.ui;

public final class MonitorParamsHolder {

    public final EventParamsBuilder params = new EventParamsBuilder();

    public MonitorParamsHolder(String name) {
    }
}
