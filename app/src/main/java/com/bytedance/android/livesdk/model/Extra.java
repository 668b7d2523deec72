package com.bytedance.android.livesdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The extra part of a live API response: the server's time when it answered, and whether a list
 * has more pages. Responses with more extra fields extend it.
 */
public class Extra {
    @SerializedName("now")
    public long now;

    @SerializedName("has_more")
    public boolean hasMore;
}
