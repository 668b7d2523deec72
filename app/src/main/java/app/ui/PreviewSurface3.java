/*
 * Wraps one preview target, either a SurfaceHolder or a SurfaceTexture. The constructor used
 * decides which field is set, and the other starts null. A null argument is rejected with
 * IllegalArgumentException.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public final class PreviewSurface3 {

    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;

    public PreviewSurface3(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.surfaceHolder = surfaceHolder;
    }

    public PreviewSurface3(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.surfaceTexture = surfaceTexture;
    }
}
