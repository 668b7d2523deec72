/*
 * Contract for a crop screen component. It exposes the editor and scene state, the crop rectangle,
 * state and surface live data, and the preview view. Callers use it to enable saving, set the four
 * crop option flags, show a bitmap and hide loading.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;

import androidx.lifecycle.LiveData;

public interface CropView extends ComponentMarker {

    NleVideoEditor getEditState();

    LiveData<EditorState3> getSceneLiveData();

    RectF getCropRect();

    void setSaveEnabled(boolean isEnabled);

    void setCropOptions(boolean isTouchEnable, boolean isInitAnimate, boolean isResetHistory,
            boolean isInterceptCancel);

    LiveData<ShowSettingEvent> getStateLiveData();

    LiveData<SurfaceView> getSurfaceLiveData();

    View getPreviewView();

    void showBitmap(Bitmap bitmap);

    void hideLoading();
}
