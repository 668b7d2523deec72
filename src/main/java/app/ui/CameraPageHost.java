/*
 * Contract for the camera page host. It exposes its container, the key-event and activity-result
 * listener lists, the recording, editing and loading flags and the current effect, plus setters
 * for preview, page, mute, beauty, bottom bar and back handling.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public interface CameraPageHost extends CameraComponentApi {
    FrameLayout getContainer();

    /**
     * Despite the name, the list holds KeyEventListener entries.
     */
    List<KeyEventListener> getPanelList();

    /**
     * Despite the name, the list holds ActivityResultListener entries.
     */
    List<ActivityResultListener> getItemList();

    void setBeautyEnabled(boolean enabled);

    boolean isRecording();

    void applyEffect(Effect effect);

    void setPreviewState(boolean enabled, boolean animate);

    void setPage(int page);

    void setMuted(boolean muted);

    LiveCameraApi getCameraApi();

    boolean isReady();

    boolean isFinishing();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns a boxed Boolean, unlike the primitive return of onActivityResult, so implementations
     * may return null.
     */
    Boolean onKeyDown(int keyCode, KeyEvent event);

    Boolean onKeyLongPress(int keyCode, KeyEvent event);

    Boolean onKeyUp(int keyCode, KeyEvent event);

    boolean isEditing();

    void setLoading(boolean loading);

    Effect getEffect();

    void showDialog(StickerState2 state, boolean cancelable, String message);

    void setContainer(FrameLayout container);

    void setBottomBarVisible(boolean visible);

    void setBackEnabled(boolean enabled);

    String getSource();

    int getMode();

    boolean isLoaded();

    String getTitle();
}
