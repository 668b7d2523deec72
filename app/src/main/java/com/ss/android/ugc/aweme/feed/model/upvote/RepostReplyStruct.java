package com.ss.android.ugc.aweme.feed.model.upvote;

import java.io.Serializable;

/** A reply under a repost: the id of the user that it answers ("0" or none for the repost). */
public class RepostReplyStruct implements Serializable {
    private String replyToUserid;

    public String getReplyToUserid() {
        return replyToUserid;
    }
}
