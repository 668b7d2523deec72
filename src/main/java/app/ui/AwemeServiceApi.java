/*
 * Declares the service contract UI code uses to query an aweme's status, type, availability and
 * detail, load story models, viewer pages and bullet lists, fetch content-reuse data, parse an
 * enter source from an Intent or Uri, and refresh the feed.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.model.ContentReuseResponse;
import com.ss.android.ugc.aweme.story.model.StoryBulletListResponse;

public interface AwemeServiceApi {
    int getAwemeStatus(Aweme aweme);

    int getAwemeType(Aweme aweme);

    TimerObservable getAwemeDetail(Aweme aweme, long j);

    StoryViewerList getPageInfo(String str);

    boolean isAwemeAvailable(Aweme aweme);

    StoryModel getStoryModel(StoryRequest storyRequest);

    /**
     * Takes a continuation and returns Object, which is the compiled shape of a Kotlin suspend
     * function.
     */
    Object fetchContentReuse(User user, CoroutineContinuation<? super ContentReuseResponse> continuation);

    StoryBulletListResponse getStoryBulletList(String str);

    EnterSource parseEnterSourceFromIntent(Intent intent);

    EnterSource parseEnterSourceFromUri(Uri uri);

    void refreshFeed();
}
