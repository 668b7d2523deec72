/*
 * Two-argument function bound to a ChangeCameraSpecComponent that forwards a view and a
 * ChangeModeEvent to onLayoutCoverView and returns its float result boxed as an Object.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LayoutCoverViewFunction extends FunctionReferenceBase implements Function2 {
   public LayoutCoverViewFunction(ChangeCameraSpecComponent component) {
      super(2, component, ChangeCameraSpecComponent.class, "onLayoutCoverView",
              "onLayoutCoverView(Landroid/view/View;Lcom/ss/android/ugc/aweme/shortvideo/cameraspec/ChangeModeEvent;)F",
              0);
   }

   @Override
   public final Object invoke(Object viewArg, Object eventArg) {
      // Both casts run before the call, so wrong argument types fail without reaching the
      // component.
      View view = (View) viewArg;
      ChangeModeEvent event = (ChangeModeEvent) eventArg;
      return ((ChangeCameraSpecComponent) this.receiver).onLayoutCoverView(view, event);
   }
}
