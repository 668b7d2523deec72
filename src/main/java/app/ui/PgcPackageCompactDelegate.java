/*
 * Builds PgcPackageCompactHolder rows from layout gat, the same layout PackageCompactDelegate
 * inflates, with a different holder type. The host page's inflater is preferred when one exists.
 * onCreateViewHolder and createHolderFor inflate and wrap identically. createHolder wraps a given
 * view, and getLayoutId returns gat.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcPackageCompactDelegate extends ItemDelegate2 {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null host inflater falls back to the caller's inflater.
    LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
    if (layoutInflater2 != null) {
      layoutInflater = layoutInflater2;
    }
    View inflate = ViewUtils5.inflate(layoutInflater, R.layout.gat, viewGroup, false);
    return new PgcPackageCompactHolder(inflate);
  }

  @Override
  public ItemViewHolder19 createHolder(View view) {
    return new PgcPackageCompactHolder(view);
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
    return new PgcPackageCompactHolder(inflate);
  }
}
