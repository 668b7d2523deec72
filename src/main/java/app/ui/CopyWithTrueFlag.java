/*
 * One-argument lambda whose invoke returns the result of SpaceStateBuilder.copy$default for the
 * state it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 复制状态，并带上值为 true 的一次性标记
public final class CopyWithTrueFlag extends LambdaBase implements Function1 {
   public CopyWithTrueFlag() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      // A new OneShot is built on every call; a non-SpaceStateBuilder argument throws
      // ClassCastException.
      return SpaceStateBuilder.copy$default((SpaceStateBuilder) state, null, null, new OneShot<>(Boolean.TRUE), null, null, null, null, null, null, null, 4087);
   }
}
