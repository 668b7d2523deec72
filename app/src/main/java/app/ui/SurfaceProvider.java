/*
 * Supplies a SurfaceView and a method that starts preview.
 */
package app.ui;

import android.view.SurfaceView;

/** 提供 SurfaceView 的接口。 */
public interface SurfaceProvider {

    SurfaceView getSurfaceView();

    void startPreview();

}
