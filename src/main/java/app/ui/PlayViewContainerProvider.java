/*
 * Player view provider that gives the player a fixed frame container and picks a texture view or a
 * surface view from a setting. The other hooks return empty params, a null surface or a null
 * listener, or do nothing.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightOptSetting;

import java.util.HashMap;

public final class PlayViewContainerProvider implements PlayerViewProvider {
    public final FrameLayout container;

    @Override
    public HashMap<String, String> getParams() {
        // Returns a new empty map on each call.
        return new HashMap();
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public boolean useTextureView() {
        // true ^ x is simply the negation of x: a texture view is used unless the surface-view
        // setting is enabled.
        return true ^ LiveBottomTabHighlightOptSetting.enableSurfaceView();
    }


    @Override
    public void onPrepare() {

    }

    @Override
    public void onSurfaceRelease() {

    }

    @Override
    public SurfaceTextureCallback getCustomSurfaceLifecycleListener() {
        return null;
    }


    @Override
    public FrameLayout getPlayViewContainer() {
        return container;
    }

    public PlayViewContainerProvider(FrameLayout container) {
        this.container = container;
    }
}
