/*
 * User whose nickname and display id are both a formatted string built from the given text, with
 * id 0 and role 0.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderUser extends User {
    @Override
    public final int getUserRole() {
        return 0;
    }

    public PlaceholderUser(String str) {
        setNickName(DisplayUtils3.getString(R.string.pau, str));
        setDisplayId(getNickName());
    }

    @Override
    public final long getId() {
        return 0;
    }
}
