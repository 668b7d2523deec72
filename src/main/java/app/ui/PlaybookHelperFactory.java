/*
 * A no-argument factory that builds a new PlaybookItemHolder from the captured view and
 * polymerization holder on every invoke call, with no caching here.
 */
package app.ui;

import android.view.View;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PlaybookHelperFactory extends _0mlQ implements Function0 {
   public final PlaybookPolymerizationHolder holder;
   public final View view;

   public PlaybookHelperFactory(View view, PlaybookPolymerizationHolder holder) {
      super(0);
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return new PlaybookItemHolder(this.view, this.holder);
   }
}
