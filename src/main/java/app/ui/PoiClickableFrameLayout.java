/*
 * A FrameLayout subclass with public slots for header, content, item container and holder views,
 * plus a static helper that toggles clickability on a LinearLayout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class PoiClickableFrameLayout extends FrameLayout {
   public static final int DEFAULT_FLAGS = 0;
   public LinearLayout headerLayout;
   public LinearLayout contentLayout;
   public ViewGroup itemContainer;
   public SearchTreeEntry itemHolder;

   public PoiClickableFrameLayout(Context context) {
      super(context, null);
   }

   // Applies the clickable flag to the layout and to each of its direct children.
   public static void setClickableRecursive(LinearLayout layout, boolean clickable) {
      layout.setClickable(clickable);
      // Iteration goes through ViewGroupSequence, whose iterator must be a ViewIterator or the
      // cast below throws ClassCastException.
      Iterator<View> iterator = (new ViewGroupSequence(layout)).iterator();

      while(true) {
         ViewIterator viewIterator = (ViewIterator)iterator;
         if (!viewIterator.hasNext()) {
            // The loop exits only here, once the iterator reports no more children.
            return;
         }

         ((View)viewIterator.next()).setClickable(clickable);
      }
   }
}
