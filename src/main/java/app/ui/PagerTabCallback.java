/*
 * Labels a pager tab from the list data: given a tab and its position, it looks up the item at
 * that position through the fragment's pager list and sets the tab text to that item's name.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

public final class PagerTabCallback implements ResultCallback {
   public final LiveHighLightPageFragment fragment;

   public PagerTabCallback(final LiveHighLightPageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(final Tab tab, final int position) {
      PagerListView pagerList = this.fragment.pagerList;
      ListItem item = null;
      if (pagerList != null) {
         ViewItemOperator operator = pagerList.getViewItemOperator();
         if (operator != null) {
            ListState<ListItem> state = operator.getState();
            if (state != null) {
               item = state.getItem(position);
            }
         }
      }

      // If the pager list, its operator or its state is missing, or the item is of another type,
      // the tab text is left unchanged.
      if (item instanceof LiveHighlightPagerItem) {
         LiveHighlightPagerItem pagerItem = (LiveHighlightPagerItem) item;
         tab.setText(pagerItem.name);
      }
   }
}
