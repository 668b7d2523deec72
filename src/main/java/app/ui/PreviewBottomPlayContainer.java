/*
 * Play view host for the web preview that places the player in the activity's portrait container.
 * It always reports itself ready, supplies no surface and no custom surface lifecycle listener,
 * ignores surface callbacks, and returns a new empty params map on every call.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

import java.util.HashMap;

public final class PreviewBottomPlayContainer implements PlayViewHost {
    public final WebPreviewActivity activity;

    public PreviewBottomPlayContainer(WebPreviewActivity webPreviewActivity) {
        this.activity = webPreviewActivity;
    }

    @Override
    public boolean isPlayerReady() {
        return true;
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        return activity.getPortraitContainer();
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public CustomSurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public void onSurfaceCreated() { }

    @Override
    public void onSurfaceDestroyed() { }

    @Override
    public HashMap getParams() {
        return new HashMap();
    }
}
