/*
 * Supplies the list with holders for one row type by inflating layout gau and wrapping the view in
 * a PgcSubPackageCountViewHolder. onCreateViewHolder and createHolderFor inflate and wrap in the
 * same way. createHolder wraps a view that is already inflated, and getLayoutId reports the same
 * layout id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageBannerDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // If the host page gives no inflater for this context, the inflater the caller passed in is
    // used instead.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gau, viewGroup, false);
    return new PgcSubPackageCountViewHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PgcSubPackageCountViewHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gau;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gau, viewGroup, false);
    return new PgcSubPackageCountViewHolder(inflate);
  }
}
