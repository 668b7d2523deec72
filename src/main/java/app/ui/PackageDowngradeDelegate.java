/*
 * Builds PackageDowngradeHolder rows from layout gb2. It uses the host page's inflater when
 * available and otherwise the one passed in. onCreateViewHolder and createHolderFor inflate and
 * wrap identically. createHolder wraps a view already inflated, and getLayoutId returns gb2 so the
 * reported layout agrees with the factories.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageDowngradeDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater keeps the caller's inflater, so the override happens only when one
    // exists.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb2, viewGroup, false);
    return new PackageDowngradeHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PackageDowngradeHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gb2;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb2, viewGroup, false);
    return new PackageDowngradeHolder(inflate);
  }
}
