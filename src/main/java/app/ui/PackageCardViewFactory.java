/*
 * RecyclerView adapter that builds SubPackageCountViewHolder rows from layout R.layout.gau. Three
 * creation paths all end in the same holder type. createHolder wraps a view that is already
 * inflated. The two inflating paths share the same inflater fallback.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageCardViewFactory extends BaseAdapter {
    @Override
    public BaseViewHolder5 createHolder(View view) {
        return new SubPackageCountViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gau;
    }

    @Override
    public BaseViewHolder5 createHolderFor(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // An inflater from HostPageUtil for the parent's context is preferred. The caller's
        // inflater is used only when that lookup returns null.
        LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
        if (layoutInflater2 != null) {
            layoutInflater = layoutInflater2;
        }
        // The false argument keeps the new row unattached, since RecyclerView adds holder views to
        // the parent itself.
        return new SubPackageCountViewHolder(ViewUtils5.inflate(layoutInflater, (int) R.layout.gau, viewGroup, false));
    }

    /**
     * Repeats createHolderFor step for step. A change to the layout or the holder type must be
     * made in both.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater layoutInflater2 = HostPageUtil.getLayoutInflater(viewGroup.getContext());
        if (layoutInflater2 != null) {
            layoutInflater = layoutInflater2;
        }
        return new SubPackageCountViewHolder(ViewUtils5.inflate(layoutInflater, (int) R.layout.gau, viewGroup, false));
    }
}
