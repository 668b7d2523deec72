/*
 * Maps a CategoryListState to a copy whose seventh value argument is a ResultHolder. The holder
 * wraps the sent comment from the stored response, or null when the response has no data. Every
 * other argument passed to copy is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.CommentSendResp;

public final class CommentSentMapper extends Lambda implements Function1 {
    public final ApiResponse<CommentSendResp.ResponseData> response;

    public CommentSentMapper(ApiResponse<CommentSendResp.ResponseData> response) {
        super(1);
        this.response = response;
    }

    @Override
    public final Object invoke(Object o) {
        CommentSendResp.ResponseData var3 = this.response.data;
        ResultHolder var2 = new ResultHolder<>(var3 != null ? var3.comment : null);
        return CategoryListState.copy((CategoryListState) o, null, null, null, null, null, null, var2, null, null, null, null, 7935);
    }
}
