/*
 * Holds the state of one explore tab: its title, tag, owning layout, view, in-progress flag and
 * position, where -1 means no position is set yet.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

public final class ExploreTabHolder {
   public Object tag;
   public CharSequence title;
   public ExploreTabLayout tabLayout;
   public ExploreTabView view;
   public boolean inProgress;
   public int position = -1;

   /**
    * Only a non-empty title updates the view's content description. The layout is then flagged to
    * repopulate and the view updated, so a holder with no layout or view just stores the title.
    */
   public final void setTitle(CharSequence title) {
      if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
         View tabView = this.view;
         if (tabView != null) {
            tabView.setContentDescription(title);
         }
      }

      this.title = title;
      ExploreTabLayout layout = this.tabLayout;
      if (layout != null) {
         layout.needsPopulate = true;
      }

      ExploreTabView currentView = this.view;
      if (currentView != null) {
         currentView.updateView();
      }
   }
}
