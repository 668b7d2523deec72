/*
 * Contract for a friend source: a permission check typed to Boolean and a load typed to a list of
 * User.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface ContactFriendSource {

    Object hasFriendPermission(ContactRepository3 context, _03KS<? super Boolean> key);

    Object loadFriends(ContactRepository3 context, _03KS<? super List<? extends User>> key);
}
