package com.ss.android.ugc.aweme.im.common.model;

import java.io.Serializable;

/**
 * A contact of the message list, by its user id.
 */
public class BaseContact implements Serializable {
    public String uid;

    public String getUid() {
        return uid;
    }
}
