/*
 * View holder contract: creates a view per position, binds or updates it from a ToolbarItemConfig,
 * and recycles it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.event.ToolbarItemConfig;

public interface  ItemViewHolder25
{
  View createView(int position, ViewGroup parent);
  ToolbarViews getItemState();
  void recycle();
  View getItemView();
  
  void bind(ToolbarItemConfig item);

  @ItemApi
  void update(ToolbarItemConfig item);
}
