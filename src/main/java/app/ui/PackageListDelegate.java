/*
 * Creates PgcSubPackageViewHolder rows from layout gb4, swapping in the host page's inflater when
 * the context provides one. onCreateViewHolder and createHolderFor follow the same
 * inflate-and-wrap path. createHolder wraps a supplied view without inflating, and getLayoutId
 * reports gb4 to match.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // When the host lookup returns null, the inflater handed in by the caller is used unchanged.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb4, viewGroup, false);
    return new PgcSubPackageViewHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PgcSubPackageViewHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gb4;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb4, viewGroup, false);
    return new PgcSubPackageViewHolder(inflate);
  }
}
