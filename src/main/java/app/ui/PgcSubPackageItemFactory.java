/*
 * Item delegate for rows that use the R.layout.dys layout and are backed by SubPackageViewHolder.
 * createHolder wraps a root view that has already been inflated. The two inflating entry points
 * serve the RecyclerView path and the ItemDelegate path, and both inflate the same layout in the
 * same way.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcSubPackageItemFactory extends ItemDelegate {
    @Override
    public ItemViewHolder createHolder(View rootView) {
        return new SubPackageViewHolder(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dys;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Asks for a LayoutInflater tied to the parent's context and uses the passed inflater only
        // when that lookup returns null.
        LayoutInflater layoutInflater = ActivityUtils.getLayoutInflater(parent.getContext());
        View inflate = ViewUtils.inflate(layoutInflater == null ? inflater : layoutInflater, R.layout.dys, parent, false);
        return new SubPackageViewHolder(inflate);
    }

    @Override
    public ItemViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater layoutInflater = ActivityUtils.getLayoutInflater(parent.getContext());
        View inflate = ViewUtils.inflate(layoutInflater == null ? inflater : layoutInflater, R.layout.dys, parent, false);
        return new SubPackageViewHolder(inflate);
    }
}
