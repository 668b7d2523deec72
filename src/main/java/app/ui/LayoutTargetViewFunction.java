/*
 * Binds a ChangeCameraSpecComponent's onLayoutTargetView as a two-argument function, passing a
 * view and a mode event and returning the float it computes, boxed.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LayoutTargetViewFunction extends FunctionReferenceBase implements Function2 {
   public LayoutTargetViewFunction(ChangeCameraSpecComponent component) {
      super(2, component, ChangeCameraSpecComponent.class, "onLayoutTargetView",
              "onLayoutTargetView(Landroid/view/View;Lcom/ss/android/ugc/aweme/shortvideo/cameraspec/ChangeModeEvent;)F",
              0);
   }

   @Override
   public final Object invoke(Object viewArg, Object eventArg) {
      // Casts happen first; a mismatched argument throws ClassCastException and the component
      // method is never called.
      View view = (View) viewArg;
      ChangeModeEvent event = (ChangeModeEvent) eventArg;
      return ((ChangeCameraSpecComponent) this.receiver).onLayoutTargetView(view, event);
   }
}
