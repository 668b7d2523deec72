package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.tiktok.lite.R;

public final class FollowStatusTextResolver {
    public static String getFollowStatusText(Context context, IMUser user) {
        int textResId;
        // First match wins: follower 1 with follow 0 gives k3c; follower 0 with follow 0 gives
        // k3b; follower 1 with follow 2 falls through to rin.
        if (user.getFollowerStatus() == 1 && user.getFollowStatus() != 2) {
            textResId = R.string.k3c;
        } else if (user.getFollowStatus() == 0) {
            textResId = R.string.k3b;
        } else {
            textResId = R.string.rin;
        }
        Resources resources = context.getResources();
        // The display name is passed as the format argument to the chosen string.
        return resources.getString(textResId, user.getDisplayName());
    }
}
