/*
 * Item delegate that creates PackageListViewHolder rows for one layout. Both inflating creators
 * prefer a layout inflater obtained from the host page for the parent's context and fall back to
 * the inflater passed in. They then inflate without attaching to the parent, as RecyclerView
 * requires of holder views.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListItemDelegate extends ItemDelegate {

    @Override
    public final int getLayoutId() {
        return R.layout.gb0;
    }

    @Override
    public final ItemViewHolder createHolderFor(LayoutInflater legacyInflater, ViewGroup parent) {
        LayoutInflater inflaterWithTheme = HostPageUtil.getLayoutInflater(parent.getContext());
        // A null host inflater falls back to the caller's inflater.
        LayoutInflater inflaterToUse = inflaterWithTheme != null ? inflaterWithTheme : legacyInflater;
        View itemView = ViewUtils.inflate(inflaterToUse, R.layout.gb0, parent, false);
        return new PackageListViewHolder(itemView);
    }

    @Override
    public final ItemViewHolder createHolder(View itemView) {
        // Wraps a view that is already inflated, so no inflater is involved here.
        return new PackageListViewHolder(itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater legacyInflater, ViewGroup parent) {
        LayoutInflater inflaterWithTheme = HostPageUtil.getLayoutInflater(parent.getContext());
        LayoutInflater inflaterToUse = inflaterWithTheme != null ? inflaterWithTheme : legacyInflater;
        View itemView = ViewUtils.inflate(inflaterToUse, R.layout.gb0, parent, false);
        return new PackageListViewHolder(itemView);
    }

}
