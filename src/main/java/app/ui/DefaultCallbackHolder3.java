/*
 * Holds the fallback result callback, a LynxMonitorSettings, which NativeInfoBuilder.build uses
 * when no callback is given.
 */
package app.ui;

public final class DefaultCallbackHolder3 {
    public ResultCallback92 callback = new LynxMonitorSettings();
}
