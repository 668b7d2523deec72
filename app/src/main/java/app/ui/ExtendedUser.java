/*
 * Exposes the inherited uid through getId, returning the same value that getUid returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ExtendedUser extends User {
    public String getId() {
        return getUid();
    }
}
