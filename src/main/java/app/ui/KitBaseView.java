/*
 * Base listener with an empty hook for fullscreen mode changes by container id, and a mode
 * constant of 0.
 */
package app.ui;

public class KitBaseView extends KitEventListener {

    public static final int DEFAULT_MODE = 0;

    public KitBaseView() {
        super(null);
    }

    public void onModeChanged(String containerId, boolean isEnterFullscreen) {
    }

}
