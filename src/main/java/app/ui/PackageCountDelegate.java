/*
 * Produces PackageCountHolder rows from layout gb3, inflating with the host page's inflater when
 * one exists and otherwise with the caller's. onCreateViewHolder and createHolderFor build the
 * same kind of holder in the same way. createHolder only wraps a supplied view, and getLayoutId
 * returns gb3 to match.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageCountDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater leaves the caller's inflater in place rather than overwriting it.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb3, viewGroup, false);
    return new PackageCountHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PackageCountHolder(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.gb3;
  }

  @Override
  public ItemViewHolder19 createHolderFor(
      LayoutInflater layoutInflater, ViewGroup viewGroup) {
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gb3, viewGroup, false);
    return new PackageCountHolder(inflate);
  }
}
