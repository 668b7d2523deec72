/*
 * StoryService that performs no work: every update, remove and clear call returns without effect,
 * getAweme returns null, and both fetch methods emit a single newly built Aweme.
 * createPlaceholderAweme is the one method that fills in data, and it takes that data from the
 * account service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class NoOpStoryService implements StoryService {
    public static final NoOpStoryService instance = new NoOpStoryService();

    @Override
    public void updateStoryList(List awemeList, String userId, List storyList, boolean isFollow) {
    }

    @Override
    public void updateAweme(Aweme aweme, String secAvatarId, boolean isFollow ) {
    }

    @Override
    public void removeStory(String awemeId, String secdiUserId) {
    }

    @Override
    public Observable<Aweme> fetchAweme(String aid, boolean isFollow) {
        return Observable.just(new Aweme());
    }

    @Override
    public void updateUserStory(String str, UserStory userStory ) {
    }

    @Override
    public void updateFollowStatus(FollowStatus followStatus ) {
    }

    @Override
    public void removeAweme(String secAvatarId ) {
    }

    @Override
    public Observable<Pair<Aweme, Integer>> fetchAwemeWithCount(String str ) {
        // The Aweme is paired with the fixed count 20000 whatever the argument is.
        return Observable.just(new Pair<>(new Aweme(), 20000));
    }

    @Override
    public void clear() {
    }

    @Override
    public Aweme getAweme(String id) {
        return null;
    }

    @Override
    public Aweme createPlaceholderAweme() {
        Aweme aweme = new Aweme();
        // init is called first, so ServiceLocator.accountService is read after initialization.
        ServiceLocator.init();
        // The placeholder uses the current user's id as its aid.
        aweme.setAid(ServiceLocator.accountService.getUserAccount().getCurUserId());
        // The story list starts as an empty ArrayList; every other UserStory argument is a fixed
        // literal.
        aweme.setUserStory(new UserStory(new ArrayList(), 1L, 0L, false, 0L, 0L, false, false, 0L, true, null, null, false, null, 0L, new UserStoryCurrentInfo(null, null, 0), false, false, new UserStoryCurrentInfo(-1, null, 0), 0, false, 0L, null, false));
        return aweme;
    }
}
