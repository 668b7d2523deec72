/*
 * Supplies a SurfaceView to callers through a single getter.
 */
package app.ui;

import android.view.SurfaceView;

public interface PreviewSurfaceProvider {

    /** 获取预览 SurfaceView */
    SurfaceView getSurfaceView();
}
