/*
 * Function object bound to a ChangeCameraSpecComponent that, given a ChangeModeEvent, returns the
 * AnimatorSet built by the component's onCreateAnimatorSet.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CreateAnimatorSetFunction extends FunctionReferenceBase implements Function1 {
   public CreateAnimatorSetFunction(ChangeCameraSpecComponent component) {
      super(1, component, ChangeCameraSpecComponent.class, "onCreateAnimatorSet",
              "onCreateAnimatorSet(Lcom/ss/android/ugc/aweme/shortvideo/cameraspec/ChangeModeEvent;)Landroid/animation/AnimatorSet;",
              0);
   }

   @Override
   public final Object invoke(Object eventArg) {
      // Any other argument type fails here with ClassCastException before the component is
      // reached.
      ChangeModeEvent event = (ChangeModeEvent) eventArg;
      return ((ChangeCameraSpecComponent) this.receiver).onCreateAnimatorSet(event);
   }
}
