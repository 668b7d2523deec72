/*
 * Item delegate that creates package card holders from a single layout. Both inflate paths and
 * createHolder wrap the view in a PackageItemHolder, and getLayoutId reports the same layout that
 * both inflate paths use.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageAdapterFactory extends ItemDelegate2 {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    	// Prefers the inflater tied to the parent's host page context, and falls back to the
    	// inflater passed in when none is found.
    	LayoutInflater layoutInflater = HostPageUtil.getLayoutInflater(parent.getContext());
        if (layoutInflater == null) {
        layoutInflater = inflater;
}
        View packageCardView = ViewUtils5.inflate(layoutInflater, R.layout.gb3, parent, false);
        return new PackageItemHolder(packageCardView);

    }

    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        // Takes a view that is already inflated, so the caller must supply one built from the
        // layout that getLayoutId returns.
        return new PackageItemHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb3;
    }

    @Override
    public final ItemViewHolder19 createHolderFor(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same fallback as onCreateViewHolder: the host page inflater first, then the
        // inflater passed in.
        LayoutInflater layoutInflater = HostPageUtil.getLayoutInflater(parent.getContext());
        if (layoutInflater == null) {
        layoutInflater = inflater;
}
        View itemView = ViewUtils5.inflate(layoutInflater, R.layout.gb3, parent, false);
        return new PackageItemHolder(itemView);
    }
}
