/*
 * Contract for the live operation panel that the recording screen hosts. It covers attaching and
 * detaching the panel in a container, showing, hiding and restoring it, bounds and position
 * queries, panel tokens bound to camera handles, back handling and listeners.
 * LiveReuseCameraListener uses adjustBounds and bindPanelToken, and LiveManagerHelper obtains an
 * implementation from the live outer service.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.services.recording.IRecordingOperationPanel;

import java.util.UUID;

import org.json.JSONObject;

public interface RecordingOperationPanelApi {
    int[] adjustBounds(int[] bounds);

    void againHandlerBundle(JSONObject bundle);

    void attachPanel(Context context, IRecordingOperationPanel operationPanel, FrameLayout container, SceneHost6 sceneHost, DiContainer diContainer);

    void addPanelVisibilityListener(PanelVisibilityListener2 listener);

    void addTabListener(LiveTabListener listener);

    void bindPanelToken(UUID uuid, CameraHandle cameraHandle);

    boolean canShowPanel(Context context);

    void detachPanel(ViewGroup viewGroup);

    CameraHandle getPanelPosition(int[] bounds);

    View getPanelView();

    void hidePanel();

    boolean isPanelReady();

    boolean onBackPressed();

    void restorePanel(Bundle bundle, ViewGroup viewGroup);

    void resetPanel();

    void setViews(View... views);

    void showPanel();

    void notifyCloseAllLynxDialog();
}
