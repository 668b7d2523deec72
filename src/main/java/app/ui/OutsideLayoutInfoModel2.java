/*
 * Wire message with final fields for layout info: a required BizPipelineSource2 (tag 1), an
 * optional LinkMicLayoutState2 (tag 2), repeated spot and position entries (tags 3 and 4) and a
 * packed list of int64 values (tag 5). Because layout_state may be null, equals, hashCode and
 * toString each handle that field on its own path. It is encoded by OutsideLayoutInfoModelAdapter
 * and rebuilt through OutsideLayoutInfoModelBuilder, with the lists passed through ListUtils15
 * helpers.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class OutsideLayoutInfoModel2 extends Message<OutsideLayoutInfoModel2, OutsideLayoutInfoModelBuilder> {
    public static final ProtoAdapter<OutsideLayoutInfoModel2> ADAPTER = new OutsideLayoutInfoModelAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final BizPipelineSource2 biz_source;
    /**
     * PACKED means all values go out as one length-delimited run of varints under tag 5, not as
     * one record each.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 5)
    public final List<Long> consumer_list;
    /**
     * Has no label, so this field is optional and may be null; every other field here is required
     * or repeated.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutState#ADAPTER", tag = 2)
    public final LinkMicLayoutState2 layout_state;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicSpotInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<LinkMicSpotInfo2> spot_list;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<LinkMicPosIdentity> ui_pos_list;

    /**
     * Arguments follow tag order 1 to 5, not declaration order, so consumer_list comes last.
     */
    public OutsideLayoutInfoModel2(BizPipelineSource2 bizPipelineSource2, LinkMicLayoutState2 linkMicLayoutState2, List<LinkMicSpotInfo2> list, List<LinkMicPosIdentity> list2, List<Long> list3) {
        this(bizPipelineSource2, linkMicLayoutState2, list, list2, list3, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OutsideLayoutInfoModel2)) {
            return false;
        }
        OutsideLayoutInfoModel2 outsideLayoutInfoModel2 = (OutsideLayoutInfoModel2) obj;
        // layout_state is compared through ListUtils15.equals rather than by a direct call, as it
        // may be null; every other field is dereferenced directly.
        if (!unknownFields().equals(outsideLayoutInfoModel2.unknownFields()) || !this.biz_source.equals(outsideLayoutInfoModel2.biz_source) || !ListUtils15.equals(this.layout_state, outsideLayoutInfoModel2.layout_state) || !this.spot_list.equals(outsideLayoutInfoModel2.spot_list) || !this.ui_pos_list.equals(outsideLayoutInfoModel2.ui_pos_list) || !this.consumer_list.equals(outsideLayoutInfoModel2.consumer_list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Partial hash of the unknown fields and biz_source, already multiplied by 37 so that
            // layout_state can be added.
            int hashCode = ((unknownFields().hashCode() * 37) + this.biz_source.hashCode()) * 37;
            LinkMicLayoutState2 linkMicLayoutState2 = this.layout_state;
            // A null layout_state contributes 0, so a model without it hashes as if that part were
            // 0.
            if (linkMicLayoutState2 != null) {
                i = linkMicLayoutState2.hashCode();
            } else {
                i = 0;
            }
            // Caches the result; since 0 marks not computed, a total of exactly 0 is recomputed on
            // each call.
            i = ((((((hashCode + i) * 37) + this.spot_list.hashCode()) * 37) + this.ui_pos_list.hashCode()) * 37) + this.consumer_list.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final OutsideLayoutInfoModelBuilder newBuilder() {
        OutsideLayoutInfoModelBuilder outsideLayoutInfoModelBuilder = new OutsideLayoutInfoModelBuilder();
        outsideLayoutInfoModelBuilder.bizSource = this.biz_source;
        outsideLayoutInfoModelBuilder.layoutState = this.layout_state;
        outsideLayoutInfoModelBuilder.spotList = ListUtils15.copyOf("spot_list", this.spot_list);
        outsideLayoutInfoModelBuilder.uiPosList = ListUtils15.copyOf("ui_pos_list", this.ui_pos_list);
        outsideLayoutInfoModelBuilder.consumerList = ListUtils15.copyOf("consumer_list", this.consumer_list);
        outsideLayoutInfoModelBuilder.addUnknownFields(unknownFields());
        return outsideLayoutInfoModelBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", biz_source=");
        sb.append(this.biz_source);
        // An absent layout_state and empty lists are omitted, so a model with only biz_source
        // prints as OutsideLayoutInfoModel{biz_source=...}.
        if (this.layout_state != null) {
            sb.append(", layout_state=");
            sb.append(this.layout_state);
        }
        if (!this.spot_list.isEmpty()) {
            sb.append(", spot_list=");
            sb.append(this.spot_list);
        }
        if (!this.ui_pos_list.isEmpty()) {
            sb.append(", ui_pos_list=");
            sb.append(this.ui_pos_list);
        }
        if (!this.consumer_list.isEmpty()) {
            sb.append(", consumer_list=");
            sb.append(this.consumer_list);
        }
        sb.replace(0, 2, "OutsideLayoutInfoModel{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * The lists pass through ListUtils15.immutableCopyOf under their proto names; layout_state is
     * stored as given, null included.
     */
    public OutsideLayoutInfoModel2(BizPipelineSource2 bizPipelineSource2, LinkMicLayoutState2 linkMicLayoutState2, List<LinkMicSpotInfo2> list, List<LinkMicPosIdentity> list2, List<Long> list3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.biz_source = bizPipelineSource2;
        this.layout_state = linkMicLayoutState2;
        this.spot_list = ListUtils15.immutableCopyOf("spot_list", list);
        this.ui_pos_list = ListUtils15.immutableCopyOf("ui_pos_list", list2);
        this.consumer_list = ListUtils15.immutableCopyOf("consumer_list", list3);
    }
}
