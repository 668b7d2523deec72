/*
 * Creates PackageCompactHolder rows from layout gat, preferring the host page's inflater over the
 * one passed in. onCreateViewHolder and createHolderFor run the same inflate-and-wrap steps.
 * createHolder wraps an existing view without inflating, and getLayoutId returns gat so the
 * reported layout matches what the factories inflate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageCompactDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater keeps the caller's inflater, so the swap never replaces it with null.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gat, viewGroup, false);
    return new PackageCompactHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PackageCompactHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gat;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gat, viewGroup, false);
    return new PackageCompactHolder(inflate);
  }
}
