package com.ss.android.ugc.aweme.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The common head of a server response: its status code (0 is success), message and extra. */
public class BaseResponse implements Serializable {
    @SerializedName("status_code")
    public int status_code;

    @SerializedName("status_msg")
    public String status_msg;

    @SerializedName("extra")
    public ServerTimeExtra extra;

    /** The server's extra of a response: the log id of the request. */
    public static class ServerTimeExtra implements Serializable {
        @SerializedName("logid")
        public String logid;
    }
}
