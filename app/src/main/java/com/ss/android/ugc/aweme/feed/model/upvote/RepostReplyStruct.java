package com.ss.android.ugc.aweme.feed.model.upvote;

import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/**
 * A reply under a repost: its id, the id that it had while it was published from the local cache
 * (its fake id), who replied, and the id of the user that it answers ("0" or none for the
 * repost).
 */
public class RepostReplyStruct implements Serializable {
    private String replyId;
    private String fakeId;
    private User user;
    private String replyToUserid;

    public String getReplyId() {
        return replyId;
    }

    public String getFakeId() {
        return fakeId;
    }

    public User getUser() {
        return user;
    }

    public String getReplyToUserid() {
        return replyToUserid;
    }
}
