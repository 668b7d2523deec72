/*
 * Do-nothing implementation of RecordingOperationPanelApi: every void method ignores its
 * arguments, the three object getters return null and the three boolean queries return false.
 * Callers therefore see a panel that is never ready, can never be shown and never handles a back
 * press.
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

public final class NoopLiveOperationPanel implements RecordingOperationPanelApi {
    @Override
    public final View getPanelView() {
        // With a null view, PanelVisibilityListener2 skips its visibility changes for this panel.
        return null;
    }

    @Override
    public final void hidePanel() {
    }

    @Override
    public final void setVisibilityListener(PanelVisibilityListener2 panelVisibilityListener2) {
    }

    @Override
    public final void setTabListener(LiveTabListener liveTabListener) {
    }

    @Override
    public final void resetPanel() {
    }

    @Override
    public final boolean canShowPanel(Context context) {
        // Returning false means callers should not try to show this panel.
        return false;
    }

    @Override
    public final void againHandlerBundle(JSONObject jSONObject) {
    }

    @Override
    public final int[] adjustBounds(int[] iArr) {
        // Returns null rather than the input bounds, so callers must handle a null result.
        return null;
    }

    @Override
    public final void detachPanel(ViewGroup viewGroup) {
    }

    @Override
    public final CameraHandle getPanelPosition(int[] iArr) {
        return null;
    }

    @Override
    public final boolean isPanelReady() {
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves the back press to the caller.
        return false;
    }

    @Override
    public final void restorePanel(Bundle bundle, ViewGroup viewGroup) {
    }

    @Override
    public final void showPanel() {
    }

    @Override
    public final void bindPanelToken(UUID uuid, CameraHandle cameraHandle) {
    }

    @Override
    public final void notifyCloseAllLynxDialog() {
    }

    @Override
    public final void bindViews(View... views) {
    }

    @Override
    public final void attachPanel(Context context, IRecordingOperationPanel iRecordingOperationPanel, FrameLayout frameLayout, SceneHost6 sceneHost6, DiContainer diContainer) {
    }
}
