package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/** An anchor of a post (a link shown under it); Gson fills it, and the callers hand it on. */
public class AnchorCommonStruct implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
