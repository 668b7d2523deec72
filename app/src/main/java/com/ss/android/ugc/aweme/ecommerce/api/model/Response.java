package com.ss.android.ugc.aweme.ecommerce.api.model;

import java.io.Serializable;

/**
 * The shop API's reply envelope: a code (0 is OK; the app's own failures use -1), a message, the
 * data, and the index of the chunk and the log id of a reply sent in chunks.
 */
public class Response<T> implements Serializable {
    public final int code;
    public final String message;
    public final T data;
    public final Integer chunkIndex;
    public final String logId;

    public Response(int code, String message, T data, Integer chunkIndex, String logId) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.chunkIndex = chunkIndex;
        this.logId = logId;
    }

    public final boolean isCodeOK() {
        return this.code == 0;
    }
}
