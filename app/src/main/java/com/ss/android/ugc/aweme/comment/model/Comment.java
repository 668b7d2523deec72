package com.ss.android.ugc.aweme.comment.model;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;

/**
 * A comment under a post, as the server sends it: its id, its type (2 for a comment that stands
 * for another post), the post that it stands for, and its text.
 */
public class Comment implements Serializable {
    private String cid;
    private int commentType;
    private Aweme aliasAweme;
    private String text;

    public String getCid() {
        return cid;
    }

    public int getCommentType() {
        return commentType;
    }

    public Aweme getAliasAweme() {
        return aliasAweme;
    }

    public String getText() {
        return text;
    }
}
