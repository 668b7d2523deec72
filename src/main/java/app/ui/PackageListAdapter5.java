/*
 * Item delegate whose single item is a nested vertical RecyclerView bound to the shared
 * PackagePageAdapter given at construction. onCreateViewHolder inflates the layout, configures the
 * inner list, and wraps the root in an EmptyViewHolder9.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListAdapter5 extends ItemDelegate2 {
    public final PackagePageAdapter adapter;

    public PackageListAdapter5(PackagePageAdapter packagePageAdapter) {
        this.adapter = packagePageAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb0;
    }

    @Override
    public final ItemViewHolder19 createHolder(View view) {
        // Wraps an already inflated view without configuring the inner RecyclerView. Only the
        // inflater path below sets the adapter.
        return new EmptyViewHolder9(view);
    }

    @Override
    public final ItemViewHolder19 createHolderFor(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Routes through onCreateViewHolder so this path also gets the configured list.
        return onCreateViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public final EmptyViewHolder9 onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View rootView = ViewUtils5.inflate(inflater, R.layout.gb0, viewGroup, false);
        RecyclerView packageListView = (RecyclerView) rootView.findViewById(R.id.q0w);
        // If the layout has no view with this id, configuration is skipped and a holder for the
        // bare root is still returned.
        if (packageListView != null) {
            Context context = packageListView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid
            // out in reverse.
            packageListView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            // With nested scrolling off, the inner list does not scroll by itself. It moves with
            // whatever scrolling container holds it.
            packageListView.setNestedScrollingEnabled(false);
            packageListView.setAdapter(this.adapter);
            String pageId = SubPackageMultiMonthFragment._pnsPageId;
            packageListView.addItemDecoration(new TopSpacingDecoration3(SubPackageMultiMonthFragment.ITEM_SPACING));
            // Mode 2 is View.OVER_SCROLL_NEVER, so no overscroll glow is drawn at the ends.
            packageListView.setOverScrollMode(2);
        }
        return new EmptyViewHolder9(rootView);
    }
}
