/*
 * Implements ShootStateCallback by forwarding record and preview switches to a
 * CreativeEditComponent. On layout changes it re-fits the camera surface through a
 * SurfaceSizeAdapterHolder looked up in the DI container. The holder is resolved again on each
 * layout change, so whether it is present is checked per call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.component.CreativeEditComponent;

public final class CameraCallbacks implements ShootStateCallback {
    public final DiContainer diContainer;
    public final CreativeEditComponent creativeEditComponent;

    public CameraCallbacks(DiContainer di, CreativeEditComponent creativeEditComponent) {
        this.diContainer = di;
        this.creativeEditComponent = creativeEditComponent;
    }

    @Override // app.ui.ShootStateCallback
    public final StickyDispatcher getShootState() {
        // Builds a new dispatcher on every call rather than reusing one.
        return new DistinctStickyDispatcher();
    }

    @Override // app.ui.ShootStateCallback
    public final void onRecordEnabledChanged(boolean enabled) {
        this.creativeEditComponent.setRecordingEnabled(enabled);
    }

    @Override // app.ui.ShootStateCallback
    public final void onPreviewEnabledChanged(boolean enabled) {
        this.creativeEditComponent.setPreviewEnabled(enabled);
    }

    @Override // app.ui.ShootStateCallback
    public final void onPreviewLayoutChanged() {
        SurfaceSizeAdapterHolder surfaceSizeAdapterHolder = (SurfaceSizeAdapterHolder) this.diContainer.resolve(null, SurfaceSizeAdapterHolder.class);
        if (surfaceSizeAdapterHolder != null) {
            // Passes no aspect ratio and true for needsLayout, whereas refreshScreenWidth passes
            // false.
            surfaceSizeAdapterHolder.adjustSurface(null, this.creativeEditComponent.getCameraApiComponent().getPreviewView(), (View) this.creativeEditComponent.getCameraApiComponent().getCameraView(), true);
        }
    }
}
