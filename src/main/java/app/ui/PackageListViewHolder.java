/*
 * Row holder that hosts a nested vertical list of subscription packages. On bind it finds the
 * package page ability for the item's state and sets up the inner RecyclerView with this holder's
 * own SubPackageAdapter. It then gives the ability to the adapter and registers a
 * SubPackageListUpdater, so product list changes reach this holder together with the page state
 * read at bind time.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageListViewHolder extends ItemViewHolder {
    public final RecyclerView recyclerView;
    public final SubPackageAdapter adapter = new SubPackageAdapter();
    /**
     * A 12dp gap converted to pixels once per holder and used as the top spacing between package
     * cards.
     */
    public final int spacing = (int) DisplayUtils.dpToPx(12f);

    public PackageListViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.q0w);
    }

    @Override
    public final void bind(PrivilegeItem item) {
        // The item must be an ItemPackageSubscriptionBase. A null state leaves the ability, and
        // therefore the page state, null.
        SearchTreeEntry state = ((ItemPackageSubscriptionBase)item).state;
        ISubPackagePageAbility ability = null;
        if (state != null) {
            ability = (ISubPackagePageAbility) AbilityRegistry.getAbility(state, ISubPackagePageAbility.class, null);
        }
        PackagePageState pageState = ability != null ? ability.getPageState() : null;

        if (recyclerView != null) {
            RecyclerView rv = recyclerView;
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer page.
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
            rv.addItemDecoration(new TopSpacingDecoration(spacing));
            rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        // The adapter receives the ability before the observer is registered, so product updates
        // find it in place. With no ability, nothing is observed.
        adapter.ability = ability;
        if (ability != null) {
            ability.observeProductList(new SubPackageListUpdater(this, pageState));
        }
    }
}
