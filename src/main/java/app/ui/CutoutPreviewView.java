/*
 * Contract for a cutout preview surface. It controls mask, preview, scale and button status, and
 * exposes position, resource size, visibility and the SurfaceView. It also supports pause,
 * restore, commit, clear and release.
 */
package app.ui;

import android.util.Size;
import android.view.SurfaceView;

public interface CutoutPreviewView extends ComponentMarker {
    void clearPreview();

    void commit();

    long getPosition();

    LiveDataSourceAdapter<Size> getResourceSize();

    ValueState<Boolean> getVisibleState();

    void pause();

    void release();

    void restore();

    void setMaskEnabled(boolean z);

    void setMaskVisible(boolean z);

    void setPreviewEnabled(boolean z);

    void setScale(Float f);

    void setResourceSize(Size size);

    @StrategyMarker
    void setStatus(ButtonState3 buttonState3, boolean z);

    SurfaceView getSurfaceView();
}
