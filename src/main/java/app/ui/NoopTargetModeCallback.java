/*
 * Listener that takes no action: onTargetMode reads the NOT_FROM_TARGET_MODE value on either
 * branch and discards it, the view, key and label callbacks are empty, and isActive always returns
 * false.
 */
package app.ui;

import android.view.View;

public final class NoopTargetModeCallback implements OverlayListener2 {
    @Override
    public void onTargetMode(ContentType contentType) {
        if (contentType == null) {
            ModeSource.NOT_FROM_TARGET_MODE.getValue();
        } else {
            ModeSource.NOT_FROM_TARGET_MODE.getValue();
        }
    }

    @Override
    public void onView(View view) {
    }

    @Override
    public void onKey(String key) {
    }

    @Override
    public void onLabel(String label) {
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
