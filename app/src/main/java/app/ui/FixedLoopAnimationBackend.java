/*
 * Wraps a Fresco animation backend, delegating to it through AnimationBackendDelegate but
 * overriding getLoopCount to report the fixed count given at construction.
 */
package app.ui;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public final class FixedLoopAnimationBackend extends AnimationBackendDelegate<AnimationBackend> {

   public final int loopCount;

   public FixedLoopAnimationBackend(AnimationBackend backend, int loopCount) {
      super(backend);
      this.loopCount = loopCount;
   }

   @Override
   public final int getLoopCount() {
      return this.loopCount;
   }
}
