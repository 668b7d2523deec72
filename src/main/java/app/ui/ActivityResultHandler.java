package app.ui;

import android.content.Intent;

/**
 * Contract for acting on an activity result Intent delivered to a HostActivity.
 */
public interface ActivityResultHandler {
    boolean isEnabled();

    void handle(HostActivity hostActivity, DiContainer diContainer, Intent intent);
}
