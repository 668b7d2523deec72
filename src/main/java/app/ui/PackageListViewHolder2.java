/*
 * Binds a row that hosts a nested vertical list of packages. It resolves a package-page ability
 * from the item's state and hides the title when the page source is the package page. It then
 * configures the inner RecyclerView with this holder's own adapter and spacing, gives the ability
 * to that adapter, and registers a refresher for package details.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListViewHolder2 extends BaseViewHolder5 {
    public final PackageListAdapter6 adapter;
    public final int gap;
    public final RecyclerView recyclerView;
    public final ScalableTextView2 titleView;

    public PackageListViewHolder2(View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.q0w);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.q0x);
        this.adapter = new PackageListAdapter6();
        // 12dp is converted to pixels once per holder and used as the gap between inner items.
        this.gap = (int) ResourceUtils4.dpToPx(12.0f);
    }

    @Override // X.BaseViewHolder5
    public final void bind(BaseItemModel baseItemModel) {
        ISubPackagePageAbility ability;
        // The cast assumes every item bound here is a PaywallItem.
        AbilityHost abilityHost = ((PaywallItem) baseItemModel).state;
        PageSource2 pageSource = null;
        if (abilityHost != null) {
            ability = AbilityResolver.getAbility(abilityHost, ISubPackagePageAbility.class, (String) null);
        } else {
            ability = null;
        }
        PackageUiState pageState = null;
        if (ability != null) {
            pageState = ability.getPageState();
        }
        if (pageState != null) {
            pageSource = pageState.pageSource;
        }
        // The title is hidden only for PACKAGE_PAGE. Other sources leave the title as it already
        // was, and this method never makes it visible.
        if (pageSource == PageSource2.PACKAGE_PAGE) {
            ScalableTextView2 titleView = this.titleView;
            if (titleView != null) {
                ViewUtils.setGone(titleView);
            }
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Orientation 1 is vertical and not reversed. Turning nested scrolling off lets the
            // outer list scroll the whole block.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(this.adapter);
            recyclerView.addItemDecoration(new SpacingDecoration3(this.gap));
            // Mode 2 is View.OVER_SCROLL_NEVER.
            recyclerView.setOverScrollMode(2);
        }
        // The ability is assigned even when it is null, so a rebind with no ability clears the
        // previous one.
        this.adapter.ability = ability;
        if (ability != null) {
            // The refresher receives this holder and the page state read above, which may be null.
            ability.observePackageDetails(new PackageListRefresher(this, pageState));
        }
    }
}
