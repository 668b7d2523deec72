/*
 * Adapter list setter for the case where the phase-2 remove-main-inviter setting is on. It hides
 * the first CoHostUserItem flagged as main inviter while getVisibleCount still reports the full
 * count.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2InviteeCohostListRemoveMainInviter;

import java.util.ArrayList;
import java.util.List;

public final class InviteeAdapter extends EmoteAdapter {
    public int itemCount;

    @Override
    public final void setItems(List<? extends Object> items) {
        // Recorded before any item is removed.
        this.itemCount = items.size();
        if (CohostWithGuestPhase2InviteeCohostListRemoveMainInviter.INSTANCE.isEnabled() && !items.isEmpty()) {
            Object mainInviter = null;
            for (Object obj : items) {
                // Only the first flagged item is taken; any later flagged items remain in the
                // list.
                if ((obj instanceof CoHostUserItem) && ((CoHostUserItem) obj).isMainInviter) {
                    mainInviter = obj;
                    break;
                }
            }
            ArrayList<Object> arrayList = new ArrayList<Object>(items);
            // Removal works on a copy, leaving the caller's list untouched. If no main inviter was
            // found, this call is remove(null), which drops the first null element if there is
            // one.
            arrayList.remove(mainInviter);
            Logger20.info("InviteePanelHostListAdapter", "setItems, remove_main_inviter=true");
            this.items = arrayList;
            return;
        }
        this.items = items;
    }

    public final int getVisibleCount() {
        // With the setting on, this returns the count before removal: five items including the
        // main inviter leave four in items, but 5 is reported.
        return CohostWithGuestPhase2InviteeCohostListRemoveMainInviter.INSTANCE.isEnabled() ? this.itemCount : this.items.size();
    }
}
