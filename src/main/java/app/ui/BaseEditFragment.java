/*
 * Defines a base fragment for edit screens whose hooks default to doing nothing or returning false
 * or null, so subclasses override only what they need. Subclasses must supply event parameters and
 * an editor session. The constructor disables scene and support restore, and view creation is
 * routed to onCreateView_2. The public editorSession field is what getMusicPanel hands back.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseEditFragment extends SceneHost6 {
  /**
   * This class never assigns the field, so getMusicPanel returns null until some other code sets
   * it.
   */
  public MusicPanelContract2 editorSession;

  public BaseEditFragment() {
    // Restore is turned off straight after the parent constructor runs, so every instance starts
    // with both restore kinds disabled.
    super();
    this.disableSceneRestore();
    this.disableSupportRestore();
  }

  public void onEditEnter() {
  }

  public boolean handleAction(String s, Function0<Unit> function) {
    return false;
  }

  public abstract Map<String, String> getEventParams();

  public boolean isVideoReady() {
    return false;
  }

  public void onRetry() {
  }

  public boolean isDraftSaved() {
    return false;
  }

  public final MusicPanelContract2 getMusicPanel() {
    MusicPanelContract2 panel = this.editorSession;
    if (panel == null) return null;
    return panel;
  }

  public DiContainer getRestoreDelegate() {
    return null;
  }

  public void applyStickerEffect(Effect effect, CustomStickerInfo info) {
  }

  public void clearDraft() {
  }

  public abstract TextStickerController2 getEditorSession();

  public void onDismiss() {
  }

  public void onFinish() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The returned view comes entirely from onCreateView_2, which receives the same three
    // arguments unchanged.
    return this.onCreateView_2(inflater, container, savedInstanceState);
  }

  public void runTask(ARunnableS100S0100000_15 task) {
  }

  public void setCallbacks(Runnable runnable, Runnable runnable1) {
  }

  public void enqueueTask(ARunnableS100S0100000_15 task, boolean z, boolean z1) {
  }

  public void setLoading(boolean z) {
  }

  public void setStateListener(ChallengeHandler listener) {
  }

  public void transitionTo(Runnable runnable, Runnable runnable1, boolean z, boolean z1, boolean z2) {
  }
}
