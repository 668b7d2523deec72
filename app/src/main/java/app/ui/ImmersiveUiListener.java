package app.ui;

import android.view.View;
import android.view.Window;

/**
 * Applies the immersive flags again on every system UI change, so revealed bars hide again.
 */
public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public ImmersiveUiListener(Window window) {
        this.window = window;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        // Re-apply immersive sticky full screen with hidden status and navigation bars
        this.window.getDecorView().setSystemUiVisibility(5894);
    }
}
