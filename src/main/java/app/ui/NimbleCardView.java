/*
 * Creates its view through LayoutFactory3 as a height-adjusted frame, passing a list of four zeros
 * and a false flag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;

public final class NimbleCardView extends BaseNimbleViewManager<View> {
   public NimbleCardView(NimbleTemplateContext context) {
      super(context);
   }

   @Override
   public View createView(Context context) {
      return LayoutFactory3.createHeightAdjustedFrame(context, ListFactory.listOf(new Integer[]{0, 0, 0, 0}), Boolean.FALSE);
   }
}
