/*
 * Header adapter over a FilterPanelAdapter. Its header rows are inflated placeholder views with
 * nothing to bind, so the entries given to setEntries only decide where those gaps appear.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderAdapterA extends BaseCategoryAdapter {
  public final FilterListPresenter owner;

  public PlaceholderAdapterA(FilterListPresenter presenter, FilterPanelAdapter filterPanelAdapter) {
    super(filterPanelAdapter);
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
