/*
 * Sets nested scrolling on or off across a view tree by depth-first recursion through ViewGroup
 * children. A visible RecyclerView with a vertical LinearLayoutManager takes the setting itself,
 * and its children are not visited. Hidden or horizontal lists are searched like any other group.
 * Plain views are ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedScrollUtils {
   public static final void setNestedScrollingEnabledRecursive(View view, boolean enabled) {
      if (view instanceof ViewGroup) {
         if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView)view;
            if (recyclerView.getVisibility() == 0) {
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
               // a visible vertical list ends the recursion
               if (manager != null && manager.getOrientation() == 1) {
                  // While NestedScrollSwitch is enabled, an AlwaysHorizontalScrollView keeps its
                  // current setting, but the recursion still ends here.
                  if (!NestedScrollSwitch.isEnabled() || !(view instanceof AlwaysHorizontalScrollView)) {
                     recyclerView.setNestedScrollingEnabled(enabled);
                  }
                  return;
               }
            }
         }

         ViewIterator children = new ViewIterator((ViewGroup)view);

         while(children.hasNext()) {
            setNestedScrollingEnabledRecursive((View)children.next(), enabled);
         }
      }

   }
}
