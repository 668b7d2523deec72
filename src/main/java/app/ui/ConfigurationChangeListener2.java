/*
 * Reacts to configuration changes by refreshing the component's screen width unless neither the dp
 * width nor the measured pixel width moved.
 */
package app.ui;

import android.content.res.Configuration;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class ConfigurationChangeListener2 implements ConfigChangeListener4 {
    public final ScreenAwareRecordComponent component;

    public ConfigurationChangeListener2(ScreenAwareRecordComponent component) {
        this.component = component;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (configuration == null) return;

        int screenWidth = ScreenUtils.getScreenWidth(component.getActivity());
        // Skips only when both match. For example, dp 360 unchanged and pixel width 1080 equal to
        // the stored 1080 returns early. A null stored width or a new dp such as 640 forces a
        // refresh.
        if (component.screenWidthDp == configuration.screenWidthDp) {
            Integer widthSnapshot = (Integer) component.screenWidthState.getState();
            if (widthSnapshot != null && screenWidth == widthSnapshot) {
                return;
            }
        }

        // The dp width is stored before refreshing, so the next call compares against it.
        component.screenWidthDp = configuration.screenWidthDp;
        component.refreshScreenWidth(screenWidth);
    }
}
