package com.ss.android.ugc.aweme.feed.model;

import com.ss.android.ugc.aweme.profile.model.User;

/** Readers of a video's author and kind, as the feed's helpers ask them. */
public final class AwemeExtKt {
    private AwemeExtKt() {
    }

    /** The author's uid, or null when the video has no author. */
    public static String getAuthorUid(Aweme aweme) {
        User author = aweme.getAuthor();
        return author != null ? author.getUid() : null;
    }

    /** The current user's follow status of the author; 0 when the video has no author. */
    public static int getFollowStatus(Aweme aweme) {
        User author = aweme.getAuthor();
        return author != null ? author.getFollowStatus() : 0;
    }

    /** A photo-mode post: the type codes 41, 150 and 152, as PhotoModeKt tags them. */
    public static boolean isPhotoMode(Aweme aweme) {
        int type = aweme.getAwemeType();
        return type == 41 || type == 150 || type == 152;
    }
}
