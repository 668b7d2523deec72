/*
 * Reacts to the beauty panel dialog of a BeautyRecordScene: on show it sends a VisibilityEvent to
 * the scene's camera record view, and on dismiss it navigates back, reports the panel as hidden to
 * the scene's listener and removes the shared no-op callback from the gesture API.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import app.beauty.BeautyPanelContract;

public final class PanelDialogCallback
  extends ComposerBridgeAdapter
{
  public final BeautyRecordScene scene;
  
  public PanelDialogCallback(BeautyRecordScene paramBeautyRecordScene, BeautyPanelContract paramBeautyPanelContract)
  {
    super(paramBeautyPanelContract);
    this.scene = paramBeautyRecordScene;
  }
  
  @Override
  public final void onDismiss()
  {
    // Below CREATED the scene is only initialized or already destroyed, so nothing is done.
    if (!this.scene.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
      return;
    }
    NavigationUtils.getNavigator(this.scene).onBackPressed();
    PanelShowStateListener localPanelShowStateListener = this.scene.sceneConfig;
    if (localPanelShowStateListener != null) {
      localPanelShowStateListener.invoke(Boolean.FALSE);
    }
    BeautyRecordScene localBeautyRecordScene = this.scene;
    // Index 2 of delegatedProperties selects the lazy gesture component, as index 1 selects the
    // camera component in onShow.
    GestureApi localGestureApi = (GestureApi)localBeautyRecordScene.gestureApiComponentLazy.getValue(localBeautyRecordScene, BeautyRecordScene.delegatedProperties[2]);
    if (localGestureApi != null) {
      localGestureApi.removeGestureListener(NoOpCallbackHolder.NO_OP);
    }
  }
  
  @Override
  public final void onShow()
  {
    CameraRecordView localCameraRecordView = (CameraRecordView)this.scene.cameraApiComponentLazy.getValue(this.scene, BeautyRecordScene.delegatedProperties[1]);
    VisibilityEvent localVisibilityEvent = new VisibilityEvent(false, false, false);
    localCameraRecordView.dispatchVisibility(localVisibilityEvent);
  }
}
