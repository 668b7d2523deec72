/*
 * Base for bottom dialogs whose subclasses bind their views in initViews, which onCreate calls
 * after the parent setup; when heightLimited is set, the root view that the subclass assigned is
 * then capped to a share of the screen height.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutDialog extends BaseBottomDialog {
   public View rootView;
   public final boolean heightLimited;

   public BaseLayoutDialog(Context context, boolean heightLimited) {
      super(context);
      this.heightLimited = heightLimited;
   }

   public abstract void initViews();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // initViews must run first because it sets rootView, which the cap below reads; if a
      // subclass never sets rootView, the cap is skipped.
      this.initViews();
      // Limits the root view to 60% of the screen height.
      if (this.heightLimited) {
         View view = this.rootView;
         ViewGroup.LayoutParams layoutParams;
         if (view != null) {
            layoutParams = view.getLayoutParams();
         } else {
            layoutParams = null;
         }

         if (layoutParams != null) {
            // Example: on a 2000-pixel-tall screen the height becomes 1200.
            layoutParams.height = (int)(DisplayUtils3.getScreenHeight() * 0.6);
         }

         view = this.rootView;
         if (view != null) {
            UIUtils.setLayoutParams(view, layoutParams);
         }
      }
   }
}
