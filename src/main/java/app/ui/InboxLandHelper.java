/*
 * Reports whether the current user's own Keva repo holds any entries in land_inbox_time_array.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Arrays;

public final class InboxLandHelper {
    public static final InboxLandHelper INSTANCE = new InboxLandHelper();

    public static boolean hasLandInboxTime() {
        User curUser = ((AccountUserServiceImpl)ServiceLocator.getAccountService()).getCurUser();
        String str;
        // No user or a null uid falls back to an empty id, so all such cases share one repo.
        if (curUser == null || (str = curUser.getUid()) == null) {
            str = "";
        }
        // formatString fills %s with the uid, e.g. uid 42 gives repo inbox_land_42; a missing
        // array defaults to empty, so no stored data returns false.
        return !(KevaImpl.getRepo(ViewUtils.formatString("inbox_land_%s", Arrays.copyOf(new Object[]{str}, 1)), 1).getStringArray("land_inbox_time_array", new String[0]).length == 0);
    }
}
