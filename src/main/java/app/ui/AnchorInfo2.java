/*
 * Holds one message whose fields are public and set directly; ADAPTER, an AnchorInfoAdapter, is
 * passed to the Message base together with empty unknown-field bytes. Scalar and nested fields
 * start null, while sub_tags, hide_list and extra are assigned at construction rather than left
 * unset.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

@SuppressWarnings("ALL")
public final class AnchorInfo2 extends Message<AnchorInfo2, AnchorInfoBuilder> {
    public static final ProtoAdapter<AnchorInfo2> ADAPTER = new AnchorInfoAdapter();

    public TitleStyle2 poi_anchor_button;
    public Integer anchor_exp_time;
    public Integer anchor_exp_type;
    public Integer sub_tag_exp_time;
    public Integer sub_tag_exp_type;
    public List<TypedItem> sub_tags = ListUtils15.newMutableList();

    public String title;
    public String schema;
    public String suffix;
    public List<Integer> hide_list = ListUtils15.newMutableList();

    public ImageModel2 biz_thumbnail;
    public Integer style;

    public Boolean has_sub_arrow;
    public String transaction_suffix;
    /**
     * LinkedHashMap keeps entries in the order they were put, so iterating extra repeats insertion
     * order.
     */
    public Map<String, String> extra = new LinkedHashMap<>();
    public String track_info;

    public AnchorInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public AnchorInfoBuilder createBuilder() {
        return null;
    }
}
