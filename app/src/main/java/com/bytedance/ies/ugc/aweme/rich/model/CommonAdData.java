package com.bytedance.ies.ugc.aweme.rich.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data that every ad carries, whatever it comes with (a post's raw ad is one): its creative's
 * id and the log extra that its events send back.
 */
public class CommonAdData implements Serializable {
    @SerializedName("creative_id")
    public Long creativeId;
    @SerializedName("log_extra")
    public String logExtra;

    public Long getCreativeId() {
        return creativeId;
    }

    /** The creative's id as text, null when the ad has none. */
    public String getCreativeIdStr() {
        return creativeId == null ? null : String.valueOf(creativeId);
    }

    public String getLogExtra() {
        return logExtra;
    }
}
