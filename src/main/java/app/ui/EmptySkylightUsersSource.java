/*
 * Users source that calls SkylightApiHelper.fetchInterestUsers without a page number, gives no
 * source name and passes the enabled flag through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public final class EmptySkylightUsersSource implements SkylightUsersSource {
    @Override
    public final FollowingInterestUsersResponse fetchUsers(int page) {
        // The page argument is not used; null goes in its place, so every call makes the same
        // request whatever page is asked for.
        return SkylightApiHelper.fetchInterestUsers(null, false, false, 14);
    }

    @Override
    public final String getSourceName() {
        return null;
    }

    @Override
    public final boolean isEnabled(boolean enabled) {
        return enabled;
    }
}
