/*
 * Handles page selection in the fragment's pager. It stores the new position, sends a
 * ReportPanelShow intent with the item at that position, and then passes the presenter the holder
 * on screen at that position together with the same item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.BaseAutoPostLivingListFragment;

public final class AutoPostPageChangeListener extends PageChangeListener8 {
  public final BaseAutoPostLivingListFragment fragment;

  public AutoPostPageChangeListener(BaseAutoPostLivingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageSelected(int position) {
    Logger26.d("BaseAutoPostLivingListFragment", "onPageSelected position = " + position);
    fragment.currentPosition = position;
    // The item is null when the fragment has no adapter or when getItem rejects the position, so
    // the intent may carry null.
    fragment.getAutoPostViewModel()
      .sendIntent(new ReportPanelShow(fragment.adapter != null ? fragment.adapter.getItem(position) : null));
    AutoPostVideoController presenter = fragment.presenter;
    RecyclerView recyclerView = fragment.pagerRecyclerView;
    // findViewHolderForAdapterPosition returns null when no holder is currently laid out for that
    // position.
    RecyclerView.ViewHolder viewHolder =
        recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(position) : null;
    // The presenter gets a null holder when none was found or when the holder is not an
    // AutoPostVideoHolder.
    presenter.bindCurrentHolder(viewHolder instanceof AutoPostVideoHolder ?
            (AutoPostVideoHolder) viewHolder : null,
        fragment.adapter != null ? fragment.adapter.getItem(position) : null);
  }
}
