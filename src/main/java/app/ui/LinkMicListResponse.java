/*
 * Wire message with a status code, two FeedListPayload values, a string, an EmptyMessage2 and a
 * LogPb4, decoded and encoded by LinkMicListResponseAdapter. Unlike the other messages here, its
 * fields are public and not final. It declares no equals, hashCode or toString of its own.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LinkMicListResponse extends Message<LinkMicListResponse, LinkMicListResponseBuilder> {
    public static final ProtoAdapter<LinkMicListResponse> ADAPTER = new LinkMicListResponseAdapter();

    /**
     * Written under wire tag 1, and the only field the builder requires.
     */
    public Integer status_code;

    public FeedListPayload forward_list;

    public FeedListPayload reverse_list;

    public String user_status;

    /**
     * Kept under wire tag 7. Tags 5 and 6 have no field in this class.
     */
    public EmptyMessage2 extra;

    public LogPb4 log_pb;

    public LinkMicListResponse(Integer status_code, FeedListPayload forward_list, FeedListPayload reverse_list, String user_status, EmptyMessage2 extra, LogPb4 log_pb) {
        this(status_code, forward_list, reverse_list, user_status, extra, log_pb, ByteString.EMPTY);
    }

    public LinkMicListResponse(Integer status_code, FeedListPayload forward_list, FeedListPayload reverse_list, String user_status, EmptyMessage2 extra, LogPb4 log_pb, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status_code = status_code;
        this.forward_list = forward_list;
        this.reverse_list = reverse_list;
        this.user_status = user_status;
        this.extra = extra;
        this.log_pb = log_pb;
    }

    @Override
    public LinkMicListResponseBuilder newBuilder() {
        return null;
    }
}
