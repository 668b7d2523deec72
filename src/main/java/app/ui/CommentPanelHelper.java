/*
 * Static helpers that ask the CommentService, fetched from ServiceManager on every call, whether
 * opening comments for a video should be intercepted. Each helper gathers the feed param, the
 * video, an is-my-profile flag and an event type, from different sources, then delegates.
 */
package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommentPanelHelper {
    public static boolean tryOpenCommentPanel(Aweme aweme, FeedParam2 feedParam) {
        // TextUtils.equals treats two nulls as equal and one null as unequal, so a null source
        // string only counts if isMyProfile() is true.
        boolean isMyProfile = TextUtils.equals("from_profile_self", feedParam.getFrom()) || feedParam.isMyProfile();
        CommentService commentService = ServiceManager.get().getService(CommentService.class);
        feedParam.getPageType();
        // The event type comes from feedParam itself.
        return commentService.shouldInterceptComment(feedParam, aweme, isMyProfile, feedParam.getEventType());
    }

    /**
     * The feed param, profile flag and event type are all read from baseFeedPageParams.
     */
    public static boolean shouldInterceptFromParams(BaseFeedPageParams baseFeedPageParams, Aweme aweme, Fragment fragment) {
        return ServiceManager.get().getService(CommentService.class)
                .shouldInterceptComment(baseFeedPageParams.param, aweme, baseFeedPageParams.isMyProfile, baseFeedPageParams.eventType);
    }

    /**
     * Passes the caller's profile flag and event type straight to the service.
     */
    public static boolean shouldInterceptComment(FeedParam2 feedParam, Aweme aweme, boolean isMyProfile, int pageType, String eventType) {
        return ServiceManager.get().getService(CommentService.class).shouldInterceptComment(feedParam, aweme, isMyProfile, eventType);
    }
}
