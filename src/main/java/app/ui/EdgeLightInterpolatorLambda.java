/*
 * State reducer that returns a copy of a FrontSlotSceneStates, replacing its edge-light alpha slot
 * with a model built from the captured start and end alphas.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EdgeLightInterpolatorLambda extends LambdaBase implements Function1 {
   public final float startAlpha;
   public final float endAlpha;

   public EdgeLightInterpolatorLambda(float startAlpha, float endAlpha) {
      super(1);
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
   }

   @Override
   public final Object invoke(Object state) {
      // Other slots are passed as null, and the mask tells copy$default which arguments to use.
      return FrontSlotSceneStates.copy$default((FrontSlotSceneStates) state, null,
              new EdgeLightAlphaModel(this.startAlpha, this.endAlpha), null, null, null, null, null, 251);
   }
}
