package com.ss.android.ugc.aweme.sharer.model;

import android.os.Bundle;

import java.io.Serializable;

/**
 * What the share panel shares: the kind of item ("aweme", "repost" ...) that it carries, and the
 * extras that say where the share was started from.
 */
public class SharePackage implements Serializable {
    public String itemType;
    private transient Bundle extras = new Bundle();

    public Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }
}
