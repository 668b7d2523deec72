/*
 * Lambda that, when invoked, builds adaption params named by the component's key, with the
 * component's state as options and autoCalc set to true.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.adaption.ScreenAdaptionComponent;

import kotlin.jvm.functions.Function0;

public final class AdaptionParamsFactory extends Lambda implements Function0 {
   public final ScreenAdaptionComponent component;

   public AdaptionParamsFactory(ScreenAdaptionComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Object invoke() {
      String key = this.component.getComponentKey();
      // Each invoke calls createState again and returns a new NamedAdaptionParams, so no params
      // object is shared between calls.
      return new NamedAdaptionParams(key, this.component.createState(), true);
   }
}
