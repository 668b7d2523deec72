/*
 * Player contract: the shown callers set a listener, bind a surface with a computed width and
 * height, then call start.
 */
package app.ui;

import android.view.SurfaceView;

public interface PreviewPlayer {
    void bindSurface(SurfaceView surfaceView, int i, int i2);

    int prepare(String[] strArr, int[] iArr, String str);

    void setEventListener(PreviewEventListener previewEventListener);

    int start();

    int stop();
}
