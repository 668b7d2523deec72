/*
 * Gives a container scene's fragment manager and runs a callback at once if the scene is ready,
 * otherwise appends it to the scene's pending list.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentManagerProviderB implements ActivityAbility {
   public final CreativeToolContainerScene scene;

   @Override
   public final FragmentManager getFragmentManager() {
      return this.scene.getFragmentManager();
   }

   public FragmentManagerProviderB(CreativeToolContainerScene scene) {
      this.scene = scene;
   }

   @Override
   public final void runWhenReady(Function0<Unit> function) {
      // Queued callbacks run in insertion order once SceneActivityCallbackA sets ready and walks
      // the list.
      if (this.scene.ready) {
         function.invoke();
      } else {
         this.scene.pendingCallbacks.add(function);
      }
   }
}
