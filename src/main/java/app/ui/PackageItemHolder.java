/*
 * Holder for a package card that binds in three steps. It looks up a sub-package page ability from
 * the item's state, hides the count view, and then subscribes a PackageCountUpdater2, so that
 * later events set the count text and visibility.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageItemHolder extends ItemViewHolder19 {
    public final ScalableTextView2 countView;

    public PackageItemHolder(View itemView) {
        super(itemView);
        countView = (ScalableTextView2) itemView.findViewById(R.id.b66);
    }

     @Override
     public final void bind(PrivilegeItem item) {
        // The item must be a PaywallItem, or this cast fails. A null state skips the lookup, so no
        // updater is subscribed.
        SearchTreeEntry state = ((PaywallItem) item).state;
        ISubPackagePageAbility ability = null;
        if (state != null) {
            ability = AbilityRegistry.getAbility(state, ISubPackagePageAbility.class, null);
            if (ability != null) {
                ability.getPageState();
            }
        }

        // The view is hidden on every bind, so a reused holder shows no stale count until an event
        // arrives.
        ScalableTextView2 countView = this.countView;
        if (countView != null) {
            LiveUtilsKt.setGone(countView);
        }
        if (ability != null) {
            PackageCountUpdater2 updater = new PackageCountUpdater2(this);
            ability.observeEvents(updater);
        }
     }
}
