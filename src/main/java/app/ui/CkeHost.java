/*
 * Interface giving a host's navigation fragment, overlay controller, container and visible
 * rectangle, and toggling its bottom bar.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

public interface CkeHost {
    NavHostFragment getNavHostFragment();

    PanelView2 getOverlayController();

    ViewGroup getContainer();

    void setBottomBarVisible(boolean bottom, boolean visible);

    Rect getVisibleRect();
}
