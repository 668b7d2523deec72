/*
 * Holds pending fans club animation items in a concurrent list and steps the claim-notification
 * sequence by rewriting the item at its head.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AnimQueue {
    public final CopyOnWriteArrayList<AnimItem> queue = new CopyOnWriteArrayList<>();

    /**
     * Looks only at the head. A MID step becomes START with a hide-dot item placed ahead of it,
     * and an END step is removed. Any other head, or an empty queue, leaves the list untouched.
     */
    public final void advanceClaimNotif() {
        AnimItem head = CollectionUtils.peekOrNull(this.queue);
        if (head != null) {
            FansClubAnimType fansClubAnimType = head.type;
            if (fansClubAnimType == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_MID) {
                head.type = FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_START;
                // The inserted item reuses the head's fans state, with zero delay, zero duration
                // and no payload.
                this.queue.add(0, new AnimItem(FansClubAnimType.FANS_CLUB_ANIM_HIDE_DOT_TYPE, head.fansState, 0L, 0L, null));
            } else if (fansClubAnimType == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_END) {
                ListUtils.pollOrNull(this.queue);
                return;
            }
        }
    }
}
