/*
 * List item of MEMBER type wrapping one User; PollMembersConsumer fills the member list with
 * these.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class MemberItem2 extends SpaceItem {
    public final User user;

    public MemberItem2(User user) {
        this.user = user;
    }

    @Override
    public final ItemType5 getType() {
        return ItemType5.MEMBER;
    }
}
