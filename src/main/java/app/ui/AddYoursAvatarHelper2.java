/*
 * Puts the current user's avatar at the head of an avatar list. It gets the user through the
 * service manager and compares the user's converted uid with each avatar's uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class AddYoursAvatarHelper2 {
    // Puts the current user's avatar in front unless already present, keeping at most three.
    public static final List<AddYoursAvatar> prependCurrentUser(List<AddYoursAvatar> list) {
        User currentUser = ((IUserService) ServiceManager.get().getService(IUserService.class)).getCurrentUser();
        String uid = currentUser.getUid();
        // Without a uid, the input list is returned as it is and is not trimmed.
        if (uid == null) {
            return list;
        }
        ArrayList uids = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (AddYoursAvatar addYoursAvatar : list) {
            uids.add(addYoursAvatar.getUid());
        }
        // If the user is already in the list, the original list comes back whole, so the
        // three-item cap applies only when an avatar is added.
        if (uids.contains(NumberParsingJvm.toLongOrNull(uid))) {
            return list;
        }
        List result = ListUtils16.mutableListOf(new AddYoursAvatar[]{new AddYoursAvatar(NumberParsingJvm.toLongOrNull(uid), currentUser.getAvatarThumb(), null)});
        result.addAll(list);
        // The new avatar counts toward the limit, so four input avatars give the user plus the
        // first two of them.
        return ListUtils17.take(result, 3);
    }
}
