/*
 * Handles a tap on a perks card's view-more entry. On the first tap it hides that entry, sends the
 * livesdk_subscribe_privilege_intro_view_more_click event with the fragment's data channel and
 * show_entrance, and appends the perks that PerksListConsumer held back to the holder's container.
 * The holder's perksExpanded flag is shared with PerksListConsumer and makes later taps do
 * nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.Iterator;
import java.util.List;

public final class PerksExpandClickListener implements View.OnClickListener {
    public final PgcPerksItemViewHolder holder;
    /**
     * The view-more layout that was tapped; it is the view hidden on expand.
     */
    public final ViewGroup group;
    public final SubscriptionPrivilegeDetailFragment fragment;
    /**
     * Perks past the first six, as a subList view of the list given to PerksListConsumer; they are
     * appended in order.
     */
    public final List<PrivilegeItemView> hiddenPerks;

    public PerksExpandClickListener(PgcPerksItemViewHolder holder, ViewGroup viewGroup, SubscriptionPrivilegeDetailFragment fragment, List<PrivilegeItemView> list) {
        this.holder = holder;
        this.group = viewGroup;
        this.fragment = fragment;
        this.hiddenPerks = list;
    }

    @Override
    public final void onClick(View view) {
        // The flag keeps the same child views from being added twice, which ViewGroup.addView
        // rejects for a view that already has a parent.
        if (!holder.perksExpanded) {
            LiveUtilsKt.setGone(group);

            AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = fragment;
            EventBuilder2 event = EventFactory.createEvent("livesdk_subscribe_privilege_intro_view_more_click");
            event.setDataChannelLogs(DataChannelProvider.getDataChannel(absPrivilegeDetailBaseFragment));
            // showEntrance is read only when the fragment is non-null; otherwise null is put under
            // the show_entrance key.
            event.putValue(absPrivilegeDetailBaseFragment != null ? absPrivilegeDetailBaseFragment.showEntrance : null, "show_entrance");
            event.send();

            Iterator it = hiddenPerks.iterator();
            while (it.hasNext()) {
                View view2 = (View) it.next();
                ViewGroup viewGroup = holder.perksContainer;
                // With a null container the hidden perks are skipped, yet the flag is still set
                // below, so a later tap will not add them.
                if (viewGroup != null) {
                    viewGroup.addView(view2);
                }
            }
            holder.perksExpanded = true;
        }
    }
}
