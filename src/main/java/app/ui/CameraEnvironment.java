/*
 * Mutable holder of the window manager, camera config, preview hook and rotation.
 */
package app.ui;

import android.view.WindowManager;

public final class CameraEnvironment {

    public WindowManager windowManager;
    public CameraConfig config;
    public PreviewHook hook;
    public int rotation;

}
