/*
 * Retouch panel scene that obtains a CanvasController and an EditorContract through delegates
 * injected from a DI container. On dismiss it removes the retouch view from the activity's
 * constraint layout unless multi-track retouch is active. The preview host is taken from the
 * host's view holder only when the host is an EditorProScene. The current editor enter params are
 * read from the EditorContract's editor state.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bytedance.scene.Scene;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

import X._18oh;
import X._18oo;

public final class RetouchPanel extends TimedPanelScene implements ApiComponentOwner {
    /**
     * Property descriptors passed to the delegates' getValue. Index 0 pairs with surfacePreviewApi
     * and index 1 with epLoaderApi, so this order must match the lookups below.
     */
    public static final _18oo<Object>[] PROPERTIES =
            new _18oo[]{
                    new _18oh(
                            RetouchPanel.class,
                            "surfacePreviewApi",
                            "getSurfacePreviewApi()Lcom/ss/ugc/android/editor/preview/PreviewPanelApiComponent;",
                            0),
                    new _18oh(
                            RetouchPanel.class,
                            "epLoaderApi",
                            "getEpLoaderApi()Lcom/ss/android/ugc/gamora/editorpro/newload/EditorProLoaderApi;",
                            0)
            };
    public final boolean multiTrackMode;
    public final SceneHost6 host;
    public final PreviewHost editorProModel;
    public final ServiceDelegate surfacePreviewApi;
    /**
     * Although named for a loader, this delegate is injected with EditorContract and read with
     * PROPERTIES[1].
     */
    public final ServiceDelegate epLoaderApi;
    public final DiContainer diContainer;

    public RetouchPanel(
            boolean multiTrackMode,
            SceneHost6 host,
            EditorContext2 editorContext,
            DiContainer diContainer) {
        super(editorContext, "retouch_panel");
        this.multiTrackMode = multiTrackMode;
        this.host = host;
        this.diContainer = diContainer;
        PreviewHost previewHost;
        // Any other host, or a null view holder, leaves editorProModel null.
        EditorProScene editorProScene = host instanceof EditorProScene ? (EditorProScene) host : null;
        if (editorProScene != null) {
            EditorViewHolder editorViewHolder = editorProScene.viewHolder;
            previewHost = editorViewHolder != null ? editorViewHolder.navBarInfo : null;
        } else {
            previewHost = null;
        }
        this.editorProModel = previewHost;
        this.surfacePreviewApi = DiProvider.inject(diContainer, CanvasController.class, null);
        this.epLoaderApi = DiProvider.inject(diContainer, EditorContract.class, null);
    }

    @Override
    public void onDismiss() {
        Activity activity;
        super.onDismiss();
        // Get current retouch enter params
        EditorEnterParams currentEnterParams = getEditorProState();
        // Null enter params count as not multi-track, so removal can still proceed.
        boolean isCurrentMultiTrackMode = currentEnterParams != null && currentEnterParams.getRetouchMultiTrackMode();
        
        // Only remove the retouch view when neither this panel nor the current state is in multi-track mode
        if (!multiTrackMode && !isCurrentMultiTrackMode) {
            Scene scene = this.host;
            if (scene != null && (activity = scene.mActivity) != null) {
                View retouchView = activity.findViewById(R.id.spq);
                // If the retouch view is already gone, nothing is removed.
                if (retouchView == null) {
                    return;
                }
                Activity activity2 = this.host.mActivity;
                if (activity2 != null) {
                    ConstraintLayout constraintLayout = activity2.findViewById(R.id.g07);
                    if (constraintLayout != null) {
                        // The removal point is recorded with the NPE checker before removeView
                        // runs.
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(constraintLayout, retouchView);
                        constraintLayout.removeView(retouchView);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns null when the EditorContract, its state LiveData or that LiveData's current value is
     * missing.
     */
    public final EditorEnterParams getEditorProState() {
        LiveData<EditorState> editorStateData;
        EditorState editorStateValue;
        EditorContract iEditorViewModel = (EditorContract) this.epLoaderApi.getValue(this, PROPERTIES[1]);
        if (iEditorViewModel == null || (editorStateData = iEditorViewModel.getEditorState()) == null || (editorStateValue = editorStateData.getValue()) == null) {
            return null;
        }
        return editorStateValue.enterParams;
    }

    public final CanvasController getSurfacePreviewApi2() {
        return (CanvasController) this.surfacePreviewApi.getValue(this, PROPERTIES[0]);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
}
