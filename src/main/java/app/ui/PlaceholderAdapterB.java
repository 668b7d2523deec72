/*
 * Header adapter over a StoryFilterPanelAdapter. Its header rows are inflated placeholder views
 * and bindHeader does nothing, so the entries given to setEntries only decide where those gaps
 * appear.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderAdapterB extends BaseCategoryAdapter {
  public final FilterGridPresenter owner;

  public PlaceholderAdapterB(FilterGridPresenter presenter, StoryFilterPanelAdapter storyFilterPanelAdapter) {
    super(storyFilterPanelAdapter);
    this.owner = presenter;
  }

  @Override
  public final void bindHeader(RecyclerView.ViewHolder viewHolder, Object obj) {
  }

  @Override
  public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
    return new PlaceholderViewHolder14(ViewUtils2.inflate(ViewUtils2.getInflater(viewGroup.getContext()), R.layout.r5, viewGroup, false));
  }
}
