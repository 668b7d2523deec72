package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The ids of a video (an aweme) and of its author as the event logs carry them. A missing video,
 * author or value gives an empty string, so that every event still has its keys.
 */
public final class AwemeIdUtils {
    private AwemeIdUtils() {
    }

    public static String getAwemeId(Aweme aweme) {
        return aweme == null || aweme.getAid() == null ? "" : aweme.getAid();
    }

    public static String awemeId(Aweme aweme) {
        return getAwemeId(aweme);
    }

    public static String idOf(Aweme aweme) {
        return getAwemeId(aweme);
    }

    /** The group id of the video, its own id where it has none. */
    public static String getGroupId(Aweme aweme) {
        if (aweme == null) {
            return "";
        }
        return TextUtils.isEmpty(aweme.getGroupId()) ? getAwemeId(aweme) : aweme.getGroupId();
    }

    public static String getAuthorId(Aweme aweme) {
        User author = aweme == null ? null : aweme.getAuthor();
        return author == null || author.getUid() == null ? "" : author.getUid();
    }

    /** The id of the feed request that brought the video. */
    public static String getRequestId(Aweme aweme) {
        return aweme == null || aweme.getRequestId() == null ? "" : aweme.getRequestId();
    }

    public static String requestId(Aweme aweme) {
        return getRequestId(aweme);
    }

    public static String requestIdOf(Aweme aweme) {
        return getRequestId(aweme);
    }

    /** The viewer's follow status toward the user, as the logs write it. */
    public static String getFollowStatus(User user) {
        return user == null ? "" : String.valueOf(user.getFollowStatus());
    }

    /** Whether the video is one: it has an id. */
    public static boolean isAwemeValid(Aweme aweme) {
        return aweme != null && !TextUtils.isEmpty(aweme.getAid());
    }

    /** Whether the video was posted as a reply to a comment. */
    public static boolean isCommentToPostAweme(Aweme aweme) {
        return aweme != null && aweme.getIsCommentPostVideo();
    }
}
