/*
 * Creates PackageListViewHolder2 rows from layout dyr, inflating with the host page's inflater
 * when available and otherwise with the caller's. onCreateViewHolder and createHolderFor share the
 * same inflate-and-wrap steps. createHolder wraps an already inflated view, and getLayoutId
 * returns dyr to match.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageTipDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Only a non-null host inflater replaces the one passed in.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.dyr, viewGroup, false);
    return new PackageListViewHolder2(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PackageListViewHolder2(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dyr;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.dyr, viewGroup, false);
    return new PackageListViewHolder2(inflate);
  }
}
