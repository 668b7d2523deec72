/*
 * RecyclerView view holder that wraps an item view and keeps the ProtectionModuleAdapter it was
 * given.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder9 extends RecyclerView.ViewHolder {

  public final ProtectionModuleAdapter item;

  public ItemViewHolder9(ProtectionModuleAdapter adapter, View view2) {
    super(view2);
    item = adapter;
  }

}
