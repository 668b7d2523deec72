/*
 * Holder that inflates its own item view from a fixed layout using the parent's context and keeps
 * the adapter it was built for.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedViewHolder2 extends RecyclerView.ViewHolder {
  public final SmartStickAdapter presenter;

  public InflatedViewHolder2(SmartStickAdapter presenter, ViewGroup parent) {
    super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.d1j, parent, false));
    this.presenter = presenter;
  }
}
