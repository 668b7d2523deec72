/*
 * Immutable Wire protobuf message with eight required fields plus unknown-field bytes. Seven are
 * int64 values, effect_width, effect_height, w, h, fps, bits and bits_1_2 on tags 1 to 7, and the
 * eighth is the string business_id on tag 8. LinkMicResolutionModelAdapter encodes and decodes it
 * through the static ADAPTER. newBuilder copies into a LinkMicResolutionModelBuilder whose field
 * names differ from these. That builder's build rejects any missing field, so equals, hashCode and
 * toString dereference every field without null checks.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicResolutionModel extends Message<LinkMicResolutionModel, LinkMicResolutionModelBuilder> {
    public static final ProtoAdapter<LinkMicResolutionModel> ADAPTER = new LinkMicResolutionModelAdapter();
    /**
     * Every default is the same boxed 0L, each chained from the one before.
     */
    public static final Long DEFAULT_EFFECT_WIDTH = 0L;
    public static final Long DEFAULT_EFFECT_HEIGHT = DEFAULT_EFFECT_WIDTH;
    public static final Long DEFAULT_W = DEFAULT_EFFECT_HEIGHT;
    public static final Long DEFAULT_H = DEFAULT_W;
    public static final Long DEFAULT_FPS = DEFAULT_H;
    public static final Long DEFAULT_BITS = DEFAULT_FPS;
    public static final Long DEFAULT_BITS_1_2 = DEFAULT_BITS;
    public static final long serialVersionUID = 0;
    /**
     * The order of these declarations differs from tag order. The adapter and the constructors
     * follow the tags, so the tags, not this order, decide the wire layout.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 8)
    public final String business_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 6)
    public final Long bits;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long bits_1_2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long h;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long w;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long effect_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long effect_width;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 5)
    public final Long fps;

    /**
     * Parameters run in tag order 1 to 8. Both constructors store the values without null checks,
     * so a caller that bypasses the builder has to supply all eight.
     */
    public LinkMicResolutionModel(Long effect_width, Long effect_height, Long w, Long h, Long fps, Long bits, Long bits_1_2, String business_id) {
        this(effect_width, effect_height, w, h, fps, bits, bits_1_2, business_id, ByteString.EMPTY);
    }

    public LinkMicResolutionModel(Long effect_width, Long effect_height, Long w, Long h, Long fps, Long bits, Long bits_1_2, String business_id, ByteString byteString) {
        super(ADAPTER, byteString);
        this.effect_width = effect_width;
        this.effect_height = effect_height;
        this.w = w;
        this.h = h;
        this.fps = fps;
        this.bits = bits;
        this.bits_1_2 = bits_1_2;
        this.business_id = business_id;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // All eight fields are always printed in tag order. The first ", " is then replaced by the
        // class-name prefix, giving "LinkMicResolutionModel{effect_width=..., business_id=...}".
        StringBuilder sb = new StringBuilder();
        sb.append(", effect_width=");
        sb.append(this.effect_width);
        sb.append(", effect_height=");
        sb.append(this.effect_height);
        sb.append(", w=");
        sb.append(this.w);
        sb.append(", h=");
        sb.append(this.h);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", bits=");
        sb.append(this.bits);
        sb.append(", bits_1_2=");
        sb.append(this.bits_1_2);
        sb.append(", business_id=");
        sb.append(this.business_id);
        sb.replace(0, 2, "LinkMicResolutionModel{");
        sb.append('}');
        return sb.toString();
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicResolutionModel)) {
            return false;
        }
        LinkMicResolutionModel linkMicResolutionModel = (LinkMicResolutionModel) obj;
        // The check stops at the first difference, comparing unknown bytes before the fields in
        // tag order. Each field comparison calls equals on this message's value, so that value
        // must be non-null.
        if (!unknownFields().equals(linkMicResolutionModel.unknownFields()) || !this.effect_width.equals(linkMicResolutionModel.effect_width) || !this.effect_height.equals(linkMicResolutionModel.effect_height) || !this.w.equals(linkMicResolutionModel.w) || !this.h.equals(linkMicResolutionModel.h) || !this.fps.equals(linkMicResolutionModel.fps) || !this.bits.equals(linkMicResolutionModel.bits) || !this.bits_1_2.equals(linkMicResolutionModel.bits_1_2) || !this.business_id.equals(linkMicResolutionModel.business_id)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached 0 counts as not yet computed, so a true hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown bytes and then the eight fields in tag order, multiplying by 37 before
        // each addition, with int overflow wrapping. For two fields x and y this is (u*37 + x)*37
        // + y, so swapping values such as w and h generally changes the result.
        int hashCode = (((((((((((((((unknownFields().hashCode() * 37) + this.effect_width.hashCode()) * 37) + this.effect_height.hashCode()) * 37) + this.w.hashCode()) * 37) + this.h.hashCode()) * 37) + this.fps.hashCode()) * 37) + this.bits.hashCode()) * 37) + this.bits_1_2.hashCode()) * 37) + this.business_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public LinkMicResolutionModelBuilder newBuilder() {
        LinkMicResolutionModelBuilder linkMicResolutionModelBuilder = new LinkMicResolutionModelBuilder();
        // The builder uses other names: w goes to cropWidth, h to cropHeight, fps to frameRate,
        // bits to bitrate, bits_1_2 to bitrate12 and business_id to businessId. A new field must
        // be wired through under both names.
        linkMicResolutionModelBuilder.effectWidth = this.effect_width;
        linkMicResolutionModelBuilder.effectHeight = this.effect_height;
        linkMicResolutionModelBuilder.cropWidth = this.w;
        linkMicResolutionModelBuilder.cropHeight = this.h;
        linkMicResolutionModelBuilder.frameRate = this.fps;
        linkMicResolutionModelBuilder.bitrate = this.bits;
        linkMicResolutionModelBuilder.bitrate12 = this.bits_1_2;
        linkMicResolutionModelBuilder.businessId = this.business_id;
        // Keeps the unknown bytes, so a rebuilt copy still re-encodes them.
        linkMicResolutionModelBuilder.addUnknownFields(unknownFields());
        return linkMicResolutionModelBuilder;
    }
}
