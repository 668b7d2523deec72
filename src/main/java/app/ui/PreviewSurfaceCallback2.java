/*
 * Relays SurfaceHolder lifecycle events of the camera preview to the LayoutGridCallbacks of a
 * CameraLayoutGridFragment, fetching those callbacks anew on each event.
 */
package app.ui;

import android.view.SurfaceHolder;

public final class PreviewSurfaceCallback2 implements SurfaceHolder.Callback {
    public final CameraLayoutGridFragment layoutHolder;

    public PreviewSurfaceCallback2(CameraLayoutGridFragment cameraLayoutGridFragment) {
        this.layoutHolder = cameraLayoutGridFragment;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        ((LayoutGridCallbacks) this.layoutHolder.getGridCallbacks()).onCameraPreviewSurfaceReady.invoke(surfaceHolder.getSurface());
    }

    /**
     * Both creation and every size or format change report the surface as ready, so the ready
     * callback can fire several times for one surface before it is destroyed.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        ((LayoutGridCallbacks) this.layoutHolder.getGridCallbacks()).onCameraPreviewSurfaceReady.invoke(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        ((LayoutGridCallbacks) this.layoutHolder.getGridCallbacks()).onCameraPreviewSurfaceDestroyed.invoke();
    }
}
