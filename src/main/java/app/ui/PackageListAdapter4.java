/*
 * Row delegate that hosts a nested RecyclerView. Each created row wires the inner list to the
 * shared PackageAdapter with a vertical layout and a top-gap decoration. The outer holder itself
 * binds nothing; the content comes from the inner adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListAdapter4 extends ItemDelegate2 {
    public final PackageAdapter adapter;

    public PackageListAdapter4(PackageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final EmptyViewHolder8 onCreateViewHolder(LayoutInflater inflater,
                                                        ViewGroup parent) {
        // The view is inflated without attaching it to the parent, as RecyclerView needs for rows
        // it attaches itself.
        View inflated = ViewUtils5.inflate(inflater, getLayoutId(), parent, false);
        RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.q0w);
        // If the layout lacks the q0w list, the row is still returned, just without an inner list.
        if (recyclerView != null) {
            Context ctx = recyclerView.getContext();
            // Orientation 1 is vertical, and the list is not reversed.
            LinearLayoutManager lm = new LinearLayoutManager(ctx, 1, false);
            recyclerView.setLayoutManager(lm);
            // With nested scrolling off, the inner list does not take scroll gestures away from
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            String pageId = SubPackageMultiMonthFragment._pnsPageId;
            int px = SubPackageMultiMonthFragment.paddingPx;
            // The gap size comes from the fragment's static paddingPx, so every inner list shares
            // one spacing.
            TopGapDecoration2 decoration = new TopGapDecoration2(px);
            recyclerView.addItemDecoration(decoration);
            // Mode 2 is OVER_SCROLL_NEVER, which turns off the overscroll glow on the inner list.
            recyclerView.setOverScrollMode(2);
        }
        return new EmptyViewHolder8(inflated);
    }

    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new EmptyViewHolder8(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb0;
    }

    @Override
    public final ItemViewHolder19 createHolderFor(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same setup path as onCreateViewHolder, so both ways of creating a holder give a
        // wired inner list.
        return onCreateViewHolder(inflater, parent);
    }
}
