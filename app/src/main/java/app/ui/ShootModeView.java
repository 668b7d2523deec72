package app.ui;

import android.view.View;

/**
 * Also receives onClickShoot through ShootClickListener, alongside visibility and anchor control.
 */
public interface ShootModeView extends ShootClickListener {
    /**
     * Show or hide the view
     */
    void setVisible(boolean isVisible);

    /**
     * Set the anchor view
     */
    void setAnchorView(View anchorView);
}
