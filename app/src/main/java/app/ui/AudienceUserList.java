/*
 * Holds the given user list by reference; the list is not copied.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public final class AudienceUserList {
    public final List<User> users;

    public AudienceUserList(List list) {
        this.users = list;
    }
}
