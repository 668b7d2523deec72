/*
 * Wire protobuf message for a feed response carrying status, a paging flag, AwemeStructV2 items,
 * logging data, two skylight card lists, limited-free pop-up settings and a tab block reason.
 * FeedResponseAdapter4 reads and writes these public fields, and message or scalar fields that
 * never arrive stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class FeedResponse5 extends Message<FeedResponse5, FeedResponseBuilder2> {
    public static final ProtoAdapter<FeedResponse5> ADAPTER = new FeedResponseAdapter4();
    /**
     * Initialised empty so the adapter can append one element per tag 4 entry.
     */
    public List<AwemeStructV2> awemes = ListUtils15.newArrayList();
    public Integer drama_tab_block_reason;
    public Integer has_more;
    public PopUpInfo limited_free_pop_up_config;
    public LogPb3 log_pb;
    public Boolean should_show_limited_free_pop;
    public SkylightCardList skylight_model;
    public SkylightCardList skylight_model_v2;
    public Integer status_code;
    public String status_msg;

    public FeedResponse5() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public FeedResponseBuilder2 createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }
}
