/*
 * Contract for a component that creates an entry view over an avatar ring view tied to a lifecycle
 * owner, and can be toggled active.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ChatEntryProvider {
   /**
    * Takes a tag, a scene, an enabled flag and two callbacks, and returns the holder of the
    * created view.
    */
   LiveEventHolder createView(
      AvatarRingView avatarView,
      LifecycleOwner lifecycleOwner,
      String tag,
      String scene,
      boolean enabled,
      Function1 onEvent,
      Function0 onComplete
   );

   void setActive(boolean active);
}
