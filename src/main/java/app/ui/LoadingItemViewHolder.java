/*
 * Caches a suggestion cell's title text and loading spinner. It also keeps the owning adapter so
 * binding can reach the panel's context and build the cell's click listener.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingItemViewHolder extends RecyclerView.ViewHolder {
   public final View containerView;
   /**
    * Back-reference that SelectableGridAdapter.onBindViewHolder uses to reach panelView.
    */
   public final SelectableGridAdapter adapter;
   public final TuxSpinner loadingSpinner;
   public final TuxTextView titleView;

   public LoadingItemViewHolder(SelectableGridAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.containerView = view;
      this.titleView = (TuxTextView)view.findViewById(R.id.yzd);
      this.loadingSpinner = (TuxSpinner)view.findViewById(R.id.kel);
   }
}
