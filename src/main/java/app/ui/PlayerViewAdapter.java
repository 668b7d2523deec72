/*
 * Exposes an EcomVideoView to the player as its view host. The view itself is the container and
 * its flag chooses texture rendering. Each getParams call returns a new empty map. The adapter
 * supplies no surface or surface lifecycle listener, and attach and detach do nothing.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerViewAdapter implements PlayViewHost {
    public final EcomVideoView host;


    @Override
    public FrameLayout getPlayViewContainer() {
        return host;
    }

    @Override
    public boolean isUseTextureView() {
        return host.useTextureView;
    }

    @Override
    public HashMap getParams() {
        return new HashMap<>();
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    public PlayerViewAdapter(EcomVideoView b) {
        this.host = b;
    }
}
