/*
 * Refreshes the component's screen width when a display changes, gated by FeatureGateMu; added and
 * removed displays are ignored.
 */
package app.ui;

import android.hardware.display.DisplayManager;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final ScreenAwareRecordComponent component;

    public DisplayChangeListener(ScreenAwareRecordComponent iCameraDataComponent) {
        this.component = iCameraDataComponent;
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        if (FeatureGateMu.isEnabled()) {
            int screenWidth = ScreenUtils.getScreenWidth(component.getActivity());
            Integer value = (Integer) component.screenWidthState.getState();
            // A null stored width or any pixel difference triggers refreshScreenWidth. Unlike the
            // configuration listener, this leaves screenWidthDp unchanged.
            if (value == null || screenWidth != value.intValue()) {
                component.refreshScreenWidth(screenWidth);
            }
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
