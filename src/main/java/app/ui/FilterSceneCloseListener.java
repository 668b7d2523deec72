/*
 * Reacts to item view state changes for a ShootParamsHolder; scroll events are ignored and only
 * state 5 does any work. On that state it hides the holder in its parent scene, hides the keyboard
 * and navigates with the close-discover event. It then releases the record page and either resets
 * the camera helper or hides the music panel and dispatches the launch callback. Finally it
 * disables the panel controller, notifies the preview host and updates green screen visibility.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

public final class FilterSceneCloseListener extends ItemViewCallback {
    public final ShootParamsHolder holder;

    public FilterSceneCloseListener(ShootParamsHolder shootParamsHolder) {
        this.holder = shootParamsHolder;
    }

    @Override // app.ui.ItemViewCallback
    public final void onItemViewScrolled(View view, float f) {
    }

    // State 5 closes the effect discover scene and restores the camera page
    @Override // app.ui.ItemViewCallback
    public final void onItemViewStateChanged(int i, View view) {
        if (i == 5) {
            Scene scene = this.holder.mParentScene;
            // Only a parent that is a SceneHost6 can hide this holder; any other parent scene, or
            // none, skips that step.
            SceneHost6 sceneHost6 = scene instanceof SceneHost6 ? (SceneHost6) scene : null;
            if (sceneHost6 != null) {
                sceneHost6.hide(this.holder);
            }
            ShootParamsHolder shootParamsHolder = this.holder;
            KeyboardAnchor keyboardAnchor = shootParamsHolder.keyboardAnchor;
            if (keyboardAnchor == null) {
                keyboardAnchor = null;
            }
            // The keyboard is hidden against the holder's scene context using the stored anchor,
            // which may be null.
            KeyboardUtils.hideKeyboard(shootParamsHolder.getSceneContext(), keyboardAnchor);
            SceneManageable sceneManager = this.holder.getSceneManager();
            // Navigation passes an event created for OPEN_CAMERA_CLOSE_EFFECT_DISCOVER with a null
            // payload, and Boolean.FALSE as the last argument.
            sceneManager.getNavigator().navigate(CameraScene.EFFECT_DISCOVER_SCENE,
                    EventFactory8.INSTANCE.create(AudioCommandType.OPEN_CAMERA_CLOSE_EFFECT_DISCOVER, null), Boolean.FALSE);
            // Each delegate is read with its own PROPERTIES entry: index 3 here, 7 and 4 below,
            // and 1 for the green screen; the index must stay paired with its delegate.
            RecordPageView recordPageView = (RecordPageView) this.holder.recordPageDelegate.getValue(this.holder, ShootParamsHolder.PROPERTIES[3]);
            if (recordPageView != null) {
                recordPageView.release();
            }
            // With an active effect, only the camera helper is reset. Otherwise the music panel is
            // hidden and the launch callback is dispatched with null and false, each skipped when
            // its delegate yields null.
            if (EffectFlags.isEffectActive(this.holder.getSession().getState().getEffect())) {
                this.holder.getSceneManager().getCameraHelper().reset();
            } else {
                MusicEffectPanel musicEffectPanel = (MusicEffectPanel) this.holder.musicPanelDelegate.getValue(this.holder, ShootParamsHolder.PROPERTIES[7]);
                if (musicEffectPanel != null) {
                    musicEffectPanel.setVisible(false);
                }
                LaunchCallback launchCallback = (LaunchCallback) this.holder.launchDelegate.getValue(this.holder, ShootParamsHolder.PROPERTIES[4]);
                if (launchCallback != null) {
                    launchCallback.dispatch(null, false);
                }
            }
            // Runs after either branch, so the panel controller is disabled whether or not an
            // effect is active.
            this.holder.getPanelController().setEnabled(false);
            // onPreviewDetached runs before onItemSelected, both with the same holder, and only
            // when a host is found.
            ChooseMediaListener host = DefaultPreviewHost.getHost(this.holder);
            if (host != null) {
                ShootParamsHolder shootParamsHolder2 = this.holder;
                host.onPreviewDetached(shootParamsHolder2);
                host.onItemSelected(shootParamsHolder2);
            }
            ((GreenScreenControl) this.holder.greenScreenDelegate.getValue(this.holder, ShootParamsHolder.PROPERTIES[1])).updateVisibility(true, false);
        }
    }
}
