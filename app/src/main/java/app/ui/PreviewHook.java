/*
 * Empty interface, implemented by ManagerWrapper and held by CameraEnvironment.
 */
package app.ui;

public interface PreviewHook {
}
