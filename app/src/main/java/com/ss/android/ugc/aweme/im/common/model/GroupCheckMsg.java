package com.ss.android.ugc.aweme.im.common.model;

import com.google.gson.annotations.SerializedName;

/** The check message that the server puts on a failed group request: its status code and text. */
public class GroupCheckMsg {
    @SerializedName("status_code")
    public Integer statusCode;

    @SerializedName("status_msg")
    public String statusMsg;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }
}
