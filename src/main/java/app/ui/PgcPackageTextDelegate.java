/*
 * Builds PgcPackageTextHolder rows from layout gay, shared with PackageTextDelegate, using the
 * host page's inflater when available and otherwise the caller's. onCreateViewHolder and
 * createHolderFor inflate and wrap the same way. createHolder wraps a view already inflated, and
 * getLayoutId returns gay.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcPackageTextDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater keeps the inflater passed in.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gay, viewGroup, false);
    return new PgcPackageTextHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PgcPackageTextHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gay;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gay, viewGroup, false);
    return new PgcPackageTextHolder(inflate);
  }
}
