/*
 * Wire protobuf message for a feed result: a status code and message, a has_more integer, a list
 * of AwemeStructV2 items, and two nested objects, extra and log_pb. FeedResponseAdapter5 maps
 * these to tags 1 to 6.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class FeedResponse6 extends Message<FeedResponse6, FeedResponseBuilder3> {
    public static final ProtoAdapter<FeedResponse6> ADAPTER = new FeedResponseAdapter5();
    public Integer status_code;
    public String status_msg;
    public Integer has_more;
    /**
     * Starts as EmptyListHolder.emptyList(); decoding appends each tag-4 item to it.
     */
    public List<AwemeStructV2> aweme_list = EmptyListHolder.emptyList();
    public DataProvider3 extra;
    public LogPbInfo log_pb;

    public FeedResponse6() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public FeedResponseBuilder3 newBuilder() {
        return null;
    }
}
