/*
 * State reducer that copies a FrontSlotSceneStates, putting into one slot a UiStateEvent wrapping
 * an edge-light scale model built from the captured start scale, end scale and duration.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EdgeLightScaleLambda extends LambdaBase implements Function1 {
   public final float startScale;
   public final float endScale;
   public final int duration;

   public EdgeLightScaleLambda(float startScale, float endScale, int duration) {
      super(1);
      this.startScale = startScale;
      this.endScale = endScale;
      this.duration = duration;
   }

   @Override
   public final Object invoke(Object state) {
      // Mask 253 differs from the alpha reducer's 251 because a different slot receives the new
      // value here.
      return FrontSlotSceneStates.copy$default((FrontSlotSceneStates) state,
              new UiStateEvent<>(new EdgeLightScaleModel(this.startScale, this.endScale, this.duration)),
              null, null, null, null, null, null, 253);
   }
}
