/*
 * Immutable holder of a Context and two boxed Boolean switches for forcing the top and bottom
 * open, exposed both as public fields and through getters. Because the switches are boxed, null is
 * a third state distinct from true and false. Instances reach NamedAdaptionParams as its options.
 */
package app.ui;

import android.content.Context;

public final class ScreenAdaptionOptions implements SerializableMetricsMarker {
   public final Context context;
   public final Boolean forceOpenBottom;
   public final Boolean forceOpenTop;

   public ScreenAdaptionOptions(Context context, Boolean forceOpenTop, Boolean forceOpenBottom) {
      this.context = context;
      this.forceOpenTop = forceOpenTop;
      this.forceOpenBottom = forceOpenBottom;
   }

   public final Context getContext() {
      return this.context;
   }

   public final Boolean getForceOpenBottom() {
      return this.forceOpenBottom;
   }

   public final Boolean getForceOpenTop() {
      return this.forceOpenTop;
   }
}
