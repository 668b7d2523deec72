package app.ui;

import static org.junit.Assert.assertEquals;

import com.bytedance.keva.Keva;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowingKevaStorageTest {
    @Test
    public void keepsTheFollowingFeedTimesInTheSignedOutUsersRepo() {
        FollowingKevaStorage.saveFeedCacheTime(1234L);
        FollowingKevaStorage.saveFrequentUserRequestTime(5678L);

        Keva repo = Keva.getRepo("following_data__repo");
        assertEquals(1234L, repo.getLong("key_following_feed_cache_time", 0L));
        assertEquals(5678L, repo.getLong("key_following_frequent_user_request_time", 0L));
    }
}
