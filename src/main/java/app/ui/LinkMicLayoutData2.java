/*
 * Wire message with final fields describing a link-mic layout: a required BizPipelineSource2 (tag
 * 1), a required LinkMicLayoutState2 (tag 2), repeated spot and position entries (tags 3 and 4)
 * and a required int64 version (tag 5). It is built through LinkMicLayoutDataBuilder and encoded
 * by LinkMicLayoutDataAdapter. newBuilder and the six-argument constructor pass the lists through
 * ListUtils15 helpers. equals and hashCode cover all five fields plus the unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutData2 extends Message<LinkMicLayoutData2, LinkMicLayoutDataBuilder> {
    public static final ProtoAdapter<LinkMicLayoutData2> ADAPTER = new LinkMicLayoutDataAdapter();
    public static final Long DEFAULT_VERSION = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final BizPipelineSource2 biz_source;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutState#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLayoutState2 layout;
    /**
     * Repeated, so it may be empty; equals, hashCode and toString dereference it without a null
     * check.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicSpotInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<LinkMicSpotInfo2> spot_list;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<LinkMicPosIdentity> ui_pos_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 5)
    public final Long version;

    /**
     * Arguments follow tag order: biz_source, layout, spot_list, ui_pos_list, version; unknown
     * fields start empty.
     */
    public LinkMicLayoutData2(BizPipelineSource2 bizPipelineSource2, LinkMicLayoutState2 linkMicLayoutState2, List<LinkMicSpotInfo2> list, List<LinkMicPosIdentity> list2, Long l) {
        this(bizPipelineSource2, linkMicLayoutState2, list, list2, l, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutData2)) {
            return false;
        }
        LinkMicLayoutData2 linkMicLayoutData2 = (LinkMicLayoutData2) obj;
        // Lists compare element by element in order, so the same spots in a different order make
        // the messages unequal.
        return unknownFields().equals(linkMicLayoutData2.unknownFields()) && this.biz_source.equals(linkMicLayoutData2.biz_source) && this.layout.equals(linkMicLayoutData2.layout) && this.spot_list.equals(linkMicLayoutData2.spot_list) && this.ui_pos_list.equals(linkMicLayoutData2.ui_pos_list) && this.version.equals(linkMicLayoutData2.version);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The unknown-fields hash and the five fields are folded with multiplier 37 and
            // cached; a total of exactly 0 is recomputed on every call, since 0 marks the value as
            // not cached.
            i = (((((((((unknownFields().hashCode() * 37) + this.biz_source.hashCode()) * 37) + this.layout.hashCode()) * 37) + this.spot_list.hashCode()) * 37) + this.ui_pos_list.hashCode()) * 37) + this.version.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final LinkMicLayoutDataBuilder newBuilder() {
        LinkMicLayoutDataBuilder linkMicLayoutDataBuilder = new LinkMicLayoutDataBuilder();
        linkMicLayoutDataBuilder.bizSource = this.biz_source;
        linkMicLayoutDataBuilder.layout = this.layout;
        // Only the lists go through ListUtils15.copyOf, each tagged with its proto name; the two
        // message references and version are handed over as they are.
        linkMicLayoutDataBuilder.spotList = ListUtils15.copyOf("spot_list", this.spot_list);
        linkMicLayoutDataBuilder.uiPosList = ListUtils15.copyOf("ui_pos_list", this.ui_pos_list);
        linkMicLayoutDataBuilder.version = this.version;
        linkMicLayoutDataBuilder.addUnknownFields(unknownFields());
        return linkMicLayoutDataBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", biz_source=");
        sb.append(this.biz_source);
        sb.append(", layout=");
        sb.append(this.layout);
        // Empty lists are left out of the text, while required fields are always printed.
        if (!this.spot_list.isEmpty()) {
            sb.append(", spot_list=");
            sb.append(this.spot_list);
        }
        if (!this.ui_pos_list.isEmpty()) {
            sb.append(", ui_pos_list=");
            sb.append(this.ui_pos_list);
        }
        sb.append(", version=");
        sb.append(this.version);
        // E.g. ", biz_source=A, layout=B, version=3" becomes LinkMicLayoutData{biz_source=A,
        // layout=B, version=3} once the brace is appended.
        sb.replace(0, 2, "LinkMicLayoutData{");
        sb.append('}');
        return sb.toString();
    }

    public LinkMicLayoutData2(BizPipelineSource2 bizPipelineSource2, LinkMicLayoutState2 linkMicLayoutState2, List<LinkMicSpotInfo2> list, List<LinkMicPosIdentity> list2, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.biz_source = bizPipelineSource2;
        this.layout = linkMicLayoutState2;
        this.spot_list = ListUtils15.immutableCopyOf("spot_list", list);
        this.ui_pos_list = ListUtils15.immutableCopyOf("ui_pos_list", list2);
        this.version = l;
    }
}
