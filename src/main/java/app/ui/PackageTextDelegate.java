/*
 * Builds PackageTextHolder rows from layout gay, using the host page's inflater when it exists and
 * otherwise the caller's. onCreateViewHolder and createHolderFor perform the same inflation and
 * wrapping. createHolder wraps an existing view, and getLayoutId returns gay so it names the
 * layout the factories inflate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageTextDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater leaves the caller's inflater in use.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gay, viewGroup, false);
    return new PackageTextHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PackageTextHolder(view);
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
    return new PackageTextHolder(inflate);
  }
}
