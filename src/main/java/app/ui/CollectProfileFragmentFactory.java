/*
 * Builds a CollectProfileListFragment and sets its user, source and flag fields directly. It then
 * logs the user and flags through the fragment's lazily obtained logger.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.feed.CollectProfileListFragment;

public final class CollectProfileFragmentFactory {
    public static CollectProfileListFragment createFragment(User user, String source, boolean isMyProfile, boolean isFromMain) {
        CollectProfileListFragment collectProfileListFragment = new CollectProfileListFragment();
        collectProfileListFragment.user = user;
        collectProfileListFragment.isMyProfile = isMyProfile;
        collectProfileListFragment.source = source;
        collectProfileListFragment.isFromMain = isFromMain;
        ((Logger23) collectProfileListFragment.logger.getValue()).log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CollectProfileListFragment instance user: ").append(user).append(", isMyProfile: ").append(isMyProfile).append(", isFromMain: ").append(isFromMain)));
        // The source argument is stored on the fragment but does not appear in the log message.
        return collectProfileListFragment;
    }
}
