/*
 * Click handler for the perks list's expand area. The first click hides that area, logs a
 * view-more event, appends the perks that were held back to the holder's container and marks the
 * holder expanded; later clicks do nothing because of that flag. PerksListConsumer2 builds it with
 * the perks past the sixth.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.Iterator;
import java.util.List;

public final class PerksExpandClickListener2 implements View.OnClickListener {
    public final PerksViewHolder holder;
    public final ViewGroup container;
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final List<PrivilegeItemCompactView> remainingPerks;

    public PerksExpandClickListener2(PerksViewHolder holder, ViewGroup container, SubscriptionPrivilegeDetailFragment fragment, List<PrivilegeItemCompactView> remainingPerks) {
        this.holder = holder;
        this.container = container;
        this.fragment = fragment;
        this.remainingPerks = remainingPerks;
    }

    @Override
    public final void onClick(View view) {
        // The holder's flag makes the held-back perks get appended at most once per holder.
        if (!holder.expanded) {
            ViewGroup viewGroup = container;
            LiveUtilsKt.setGone(viewGroup);

            AbsPrivilegeDetailBaseFragment fragment2 = fragment;

            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscribe_privilege_intro_view_more_click");
            event.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(fragment2));
            // The entrance value is null when there is no fragment; the data channel comes from
            // the same fragment.
            event.putValue(fragment2 != null ? fragment2.showEntrance : null, "show_entrance");
            event.eventLogger();

            List<PrivilegeItemCompactView> remainingPerks = this.remainingPerks;
            PerksViewHolder holder = this.holder;
            // Appended after the six already shown, in list order; with nine perks, the three at
            // indices 6 to 8 are added here. Skipped when the holder has no container.
            Iterator iterator = remainingPerks.iterator();
            while (iterator.hasNext()) {
                View view2 = (View) iterator.next();
                ViewGroup container2 = holder.container;
                if (container2 != null) {
                    container2.addView(view2);
                }
            }
            PerksViewHolder holder2 = this.holder;
            holder2.expanded = true;
        }
    }
}
