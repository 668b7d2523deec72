/*
 * Wire protobuf message for a drama feed response: status, a paging flag, AwemeStructV2 items,
 * logging data, skylight cards, limited-free pop-up settings, tab blocking details and a feedback
 * link. DramaFeedResponseAdapter fills these public fields when decoding and reads them when
 * encoding. Scalar and message fields that never arrive stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DramaFeedResponse extends Message<DramaFeedResponse, DramaFeedResponseBuilder> {
    public static final ProtoAdapter<DramaFeedResponse> ADAPTER = new DramaFeedResponseAdapter();
    /**
     * Starts as an empty list so the adapter can append one element for each tag 4 entry without a
     * null check.
     */
    public List<AwemeStructV2> awemes = ListUtils15.newArrayList();
    public Integer drama_tab_block_reason;
    public String drama_tab_block_text;
    public String feedback_link;
    public Integer has_more;
    public PopUpInfo limited_free_pop_up_config;
    public LogPb3 log_pb;
    public Boolean should_show_limited_free_pop;
    public SkylightCardList skylight_model;
    public Integer status_code;
    public String status_msg;

    public DramaFeedResponse() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public DramaFeedResponseBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }
}
