/*
 * Runs ProfileNavBarCenterComponent.alignAreaWidths on the given start and end groups once, at the
 * first layout change of the view it is registered on.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;

public final class NavBarGroupLayoutListener implements View.OnLayoutChangeListener {

    public final ProfileNavBarCenterComponent component;
    public final ViewGroup startGroup;
    public final ViewGroup endGroup;

    public NavBarGroupLayoutListener(ProfileNavBarCenterComponent component, ViewGroup startGroup, ViewGroup endGroup) {
        this.component = component;
        this.startGroup = startGroup;
        this.endGroup = endGroup;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Detaching before aligning keeps it one-shot even if alignment triggers another layout.
        view.removeOnLayoutChangeListener(this);
        ProfileNavBarCenterComponent.alignAreaWidths(startGroup, endGroup);
    }
}
