/*
 * Suspend-style store that updates one user, or a profile context's relation users, each reporting
 * a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface RelationUserStore {


    Object updateUser(User user, Continuation<? super Boolean> continuation);

    Object updateUsers(ProfileContext profileContext, List<RelationUser> list, Continuation<? super Boolean> continuation);
}
