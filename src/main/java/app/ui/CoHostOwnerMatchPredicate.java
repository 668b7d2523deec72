/*
 * Predicate used to find invite items that belong to one host: it returns true only for an
 * InviteItem3 whose room owner id equals ownerId, and false for every other object. On a match it
 * can, as a side effect, reset that item's invite state, depending on roomId.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;

import kotlin.jvm.functions.Function1;

public final class CoHostOwnerMatchPredicate extends LambdaBase implements Function1 {
    public final long ownerId;
    public final long roomId;

    public CoHostOwnerMatchPredicate(long j, long j2) {
        super(1);
        this.ownerId = j;
        this.roomId = j2;
    }

    @Override
    public final Object invoke(Object item) {
        boolean matched = false;
        if (item instanceof InviteItem3) {
            InviteItem3 invite = (InviteItem3) item;
            long ownerId = this.ownerId;
            long roomId = this.roomId;
            User owner = invite.room.getOwner();
            // A room without an owner compares as id 0, so an ownerId of 0 also matches ownerless
            // rooms.
            matched = (owner != null ? owner.getId() : 0L) == ownerId;
            if (matched) {
                // a room id of 0 clears the block reason and disables inviting
                if (roomId == 0) {
                    RivalExtraInfo extraInfo = invite.extraInfo;
                    if (extraInfo != null) {
                        extraInfo.inviteBlockReason = 0;
                    }
                    invite.canInvite = false;
                }
                matched = true;
            }
        }
        return Boolean.valueOf(matched);
    }
}
