/*
 * Set of hooks for fragment attach and detach, for the panel being hidden, restored and shown, and
 * for reset; all but onReset receive the controller.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface MapDetailCallback {
    void onFragmentAttached(PoiMapDetailController controller, HostActivity activity, Fragment fragment);

    void onFragmentDetached(PoiMapDetailController controller, HostActivity activity, Fragment fragment);

    void onPanelHidden(PoiMapDetailController controller);

    void onPanelRestored(PoiMapDetailController controller);

    void onPanelShown(PoiMapDetailController controller);

    void onReset();
}
