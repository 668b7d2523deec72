/*
 * Exposes a scene wrapper activity's support fragment manager and defers callbacks until its
 * container scene is ready. Callbacks queued here are run by SceneActivityCallbackA when it marks
 * that scene ready.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;
import com.ss.android.ugc.aweme.adaptation.saa.SAASceneWrapperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentManagerProviderA implements ActivityAbility {
   public final SAASceneWrapperActivity activity;

   @Override
   public final FragmentManager getFragmentManager() {
      return this.activity.getSupportFragmentManager();
   }

   public FragmentManagerProviderA(SAASceneWrapperActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void runWhenReady(Function0<Unit> function) {
      CreativeToolContainerScene containerScene = this.activity.getContainerScene();
      // With no container scene the callback is neither run nor queued.
      if (containerScene != null) {
         if (!containerScene.ready) {
            containerScene.pendingCallbacks.add(function);
         } else {
            function.invoke();
         }
      }
   }
}
