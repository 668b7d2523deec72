/*
 * A screenshot-share context with nothing attached: no share package, no panel listener, and never
 * active. Whether screenshot sharing is enabled still comes from ScreenshotShareConfigs.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class EmptyShareState implements ShareScreenshotContext {
    @Override
    public final SharePackage getSharePackage() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final SharePanelListener getPanelListener() {
        return null;
    }

    @Override
    public final boolean isScreenshotShareEnabled() {
        return ScreenshotShareConfigs.isEnabled();
    }
}
