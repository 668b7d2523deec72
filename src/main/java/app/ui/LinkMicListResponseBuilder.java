/*
 * Mutable builder that the response adapter fills while decoding. build passes every field and the
 * gathered unknown fields to the full constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicListResponseBuilder extends Message.Builder<LinkMicListResponse, LinkMicListResponseBuilder> {
    public Integer statusCode;

    public FeedListPayload forwardList;

    public FeedListPayload reverseList;

    public String userStatus;

    public EmptyMessage2 extra;

    public LogPb4 logPb;

    public LinkMicListResponseBuilder() {
    }

    @Override
    public LinkMicListResponse build() {
        // status_code is the one required field. Without it no response is made and this branch
        // ends in an exception.
        if (statusCode == null) {
            EmptyListHolder.requireFields(statusCode, "status_code");
            throw null;
        }
        return new LinkMicListResponse(statusCode, forwardList, reverseList, userStatus, extra, logPb, buildUnknownFields());
    }
}
