/*
 * Play view host that places the preview player in the activity's video container, the counterpart
 * of PreviewBottomPlayContainer's portrait container. It always reports ready, gives no surface
 * and no custom surface listener, ignores surface callbacks, and builds a new empty params map on
 * every call.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

import java.util.HashMap;

public final class PreviewTopPlayContainer implements PlayViewHost {
    public final WebPreviewActivity activity;

    public PreviewTopPlayContainer(WebPreviewActivity webPreviewActivity) {
        this.activity = webPreviewActivity;
    }

    @Override
    public boolean isPlayerReady() {
        return true;
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        return activity.getVideoContainer();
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
