/*
 * Produces PgcPackageDowngradeHolder rows from layout gb2, the same layout
 * PackageDowngradeDelegate uses. It prefers the host page's inflater when one exists.
 * onCreateViewHolder and createHolderFor follow the same path. createHolder wraps a supplied view,
 * and getLayoutId returns gb2 so the reported layout matches what is inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcPackageDowngradeDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // When no host inflater is found, the caller's inflater is kept.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb2, viewGroup, false);
    return new PgcPackageDowngradeHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PgcPackageDowngradeHolder(view);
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
    return new PgcPackageDowngradeHolder(inflate);
  }
}
