/*
 * Users source that forwards each page request to SkylightApiHelper.fetchInterestUsers, gives no
 * source name and passes the enabled flag through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public final class DefaultSkylightUsersSource implements SkylightUsersSource {
    @Override
    public final FollowingInterestUsersResponse fetchUsers(int page) {
        // The page number goes through as given; both flags are false and the last argument is
        // fixed at 14.
        return SkylightApiHelper.fetchInterestUsers(page, false, false, 14);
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
