/*
 * Immutable value holder, tagged with MarkerInterfaceA, that pairs one Aweme with a list of users,
 * a title and a secondary text, storing each argument as given.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;

public final class AwemeUserListHolder implements MarkerInterfaceA {
    public final Aweme aweme;
    public final ArrayList<User> users;
    public final String title;
    public final String secondaryText;

    /**
     * The default instance has null aweme and users and empty title and secondary text.
     */
    public AwemeUserListHolder() {
        this(null, null, "", "");
    }

    public AwemeUserListHolder(Aweme aweme, ArrayList<User> users, String title, String secondaryText) {
        this.aweme = aweme;
        this.users = users;
        this.title = title;
        this.secondaryText = secondaryText;
    }
}
