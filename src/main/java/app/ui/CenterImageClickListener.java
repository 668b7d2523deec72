package app.ui;

import android.view.View;

/**
 * Holds its overlay. That image is set non-clickable, so this normally receives no clicks.
 */
public final class CenterImageClickListener implements View.OnClickListener {
    public final CenterImageOverlay overlay;
    public CenterImageClickListener(CenterImageOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on the overlay image do nothing.
    }
}
