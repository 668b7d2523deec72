package com.ss.android.ugc.aweme.im.contacts.api.model;

import java.io.Serializable;

/**
 * A business (B2C) account's info on a message user: the account's tags, as one string.
 */
public class IMUserB2CAccountInfo implements Serializable {
    private String userTags;

    public String getUserTags() {
        return userTags;
    }

    public void setUserTags(String userTags) {
        this.userTags = userTags;
    }
}
