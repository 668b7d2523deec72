package com.ss.android.ugc.aweme.comment.model;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Where a comment panel is opened from: the video whose comments it shows, and the event log's
 * enter-from and enter-method. Its page models come with the files that read them.
 */
public class CommentContextSource {
    private Aweme aweme;
    private String enterFrom;
    private String enterMethod;

    public Aweme getAweme() {
        return aweme;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public String getEnterMethod() {
        return enterMethod;
    }

    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public void setEnterMethod(String enterMethod) {
        this.enterMethod = enterMethod;
    }
}
