/*
 * Strategy, looked up by manufacturer in DeviceOrientationUtil, that turns a Configuration into an
 * orientation code and reports whether landscape is supported.
 */
package app.ui;

import android.content.res.Configuration;

public interface DeviceOrientationAdapter {
    int computeOrientation(Configuration configuration);

    boolean isLandscapeSupported();
}
