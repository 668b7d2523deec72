/*
 * Immutable Wire protobuf message holding eleven required fields: ten int64 values for capture,
 * effect and codec frame rates and dimensions (tags 1 to 10), and a business_id string (tag 11).
 * Instances come from LinkMicMediaParamAdapter when decoding or from LinkMicMediaParamBuilder,
 * whose build rejects any null field. newBuilder goes the other way, copying every field and the
 * unknown fields into a fresh builder. equals, hashCode and toString each walk the fields in tag
 * order, together with the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMediaParam extends Message<LinkMicMediaParam, LinkMicMediaParamBuilder> {
    public static final ProtoAdapter<LinkMicMediaParam> ADAPTER = new LinkMicMediaParamAdapter();
    /**
     * These are zero defaults for the numeric fields, but LinkMicMediaParamBuilder does not fall
     * back to them, so an absent field fails build instead of reading as 0.
     */
    public static final Long DEFAULT_CAP_FPS_MIN = 0L;
    public static final Long DEFAULT_CAP_FPS_MAX = 0L;
    public static final Long DEFAULT_CAP_WIDTH = 0L;
    public static final Long DEFAULT_CAP_HEIGHT = 0L;
    public static final Long DEFAULT_EFFECT_FPS = 0L;
    public static final Long DEFAULT_EFFECT_WIDTH = 0L;
    public static final Long DEFAULT_EFFECT_HEIGHT = 0L;
    public static final Long DEFAULT_CODEC_FPS = 0L;
    public static final Long DEFAULT_CODEC_WIDTH = 0L;
    public static final Long DEFAULT_CODEC_HEIGHT = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long cap_fps_min;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long cap_fps_max;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long cap_width;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long cap_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 5)
    public final Long effect_fps;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 6)
    public final Long effect_width;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long effect_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 8)
    public final Long codec_fps;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 9)
    public final Long codec_width;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 10)
    public final Long codec_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 11)
    public final String business_id;

    /**
     * The arguments follow tag order: capture fps min and max, capture width and height, then
     * effect fps, width and height, then codec fps, width and height, and finally business_id. No
     * unknown fields are attached.
     */
    public LinkMicMediaParam(Long l, Long l2, Long l3, Long l4, Long l5, Long l6, Long l7, Long l8, Long l9, Long l10, String str) {
        this(l, l2, l3, l4, l5, l6, l7, l8, l9, l10, str, ByteString.EMPTY);
    }

    public LinkMicMediaParam(Long l, Long l2, Long l3, Long l4, Long l5, Long l6, Long l7, Long l8, Long l9, Long l10, String str, ByteString byteString) {
        // The superclass keeps the adapter and the unknown-field bytes, which encoding and
        // unknownFields rely on.
        super(ADAPTER, byteString);
        this.cap_fps_min = l;
        this.cap_fps_max = l2;
        this.cap_width = l3;
        this.cap_height = l4;
        this.effect_fps = l5;
        this.effect_width = l6;
        this.effect_height = l7;
        this.codec_fps = l8;
        this.codec_width = l9;
        this.codec_height = l10;
        this.business_id = str;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicMediaParam)) {
            return false;
        }
        LinkMicMediaParam linkMicMediaParam = (LinkMicMediaParam) obj;
        // Boxed values are compared with equals, so each Long is matched by value rather than
        // identity, and any single differing field or unknown byte makes the result false.
        return unknownFields().equals(linkMicMediaParam.unknownFields())
                && this.cap_fps_min.equals(linkMicMediaParam.cap_fps_min) && this.cap_fps_max.equals(linkMicMediaParam.cap_fps_max) && this.cap_width.equals(linkMicMediaParam.cap_width) && this.cap_height.equals(linkMicMediaParam.cap_height) && this.effect_fps.equals(linkMicMediaParam.effect_fps) && this.effect_width.equals(linkMicMediaParam.effect_width) && this.effect_height.equals(linkMicMediaParam.effect_height) && this.codec_fps.equals(linkMicMediaParam.codec_fps) && this.codec_width.equals(linkMicMediaParam.codec_width) && this.codec_height.equals(linkMicMediaParam.codec_height) && this.business_id.equals(linkMicMediaParam.business_id);
    }

    public int hashCode() {
        // Zero marks the cached hash as not yet computed, and because every field is final a
        // cached value stays valid.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies the running hash by 37 and adds the next field's hash, starting
        // from the unknown fields. For example, with unknown-field hash u and cap_fps_min 30, the
        // first two steps give u*37+30, since Long.hashCode of 30 is 30.
        int hashCode = (((((((((((((((((((((unknownFields().hashCode() * 37) + this.cap_fps_min.hashCode()) * 37) + this.cap_fps_max.hashCode()) * 37) + this.cap_width.hashCode()) * 37) + this.cap_height.hashCode()) * 37) + this.effect_fps.hashCode()) * 37) + this.effect_width.hashCode()) * 37) + this.effect_height.hashCode()) * 37) + this.codec_fps.hashCode()) * 37) + this.codec_width.hashCode()) * 37) + this.codec_height.hashCode()) * 37) + this.business_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies every field plus the unknown fields, so calling build on the untouched builder yields
     * an equal message.
     */
    public LinkMicMediaParamBuilder newBuilder() {
        LinkMicMediaParamBuilder linkMicMediaParamBuilder = new LinkMicMediaParamBuilder();
        linkMicMediaParamBuilder.capFpsMin = this.cap_fps_min;
        linkMicMediaParamBuilder.capFpsMax = this.cap_fps_max;
        linkMicMediaParamBuilder.capWidth = this.cap_width;
        linkMicMediaParamBuilder.capHeight = this.cap_height;
        linkMicMediaParamBuilder.effectFps = this.effect_fps;
        linkMicMediaParamBuilder.effectWidth = this.effect_width;
        linkMicMediaParamBuilder.effectHeight = this.effect_height;
        linkMicMediaParamBuilder.codecFps = this.codec_fps;
        linkMicMediaParamBuilder.codecWidth = this.codec_width;
        linkMicMediaParamBuilder.codecHeight = this.codec_height;
        linkMicMediaParamBuilder.businessId = this.business_id;
        linkMicMediaParamBuilder.addUnknownFields(unknownFields());
        return linkMicMediaParamBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", cap_fps_min=");
        sb.append(this.cap_fps_min);
        sb.append(", cap_fps_max=");
        sb.append(this.cap_fps_max);
        sb.append(", cap_width=");
        sb.append(this.cap_width);
        sb.append(", cap_height=");
        sb.append(this.cap_height);
        sb.append(", effect_fps=");
        sb.append(this.effect_fps);
        sb.append(", effect_width=");
        sb.append(this.effect_width);
        sb.append(", effect_height=");
        sb.append(this.effect_height);
        sb.append(", codec_fps=");
        sb.append(this.codec_fps);
        sb.append(", codec_width=");
        sb.append(this.codec_width);
        sb.append(", codec_height=");
        sb.append(this.codec_height);
        sb.append(", business_id=");
        sb.append(this.business_id);
        // Replaces the leading comma and space of the first entry with the class name and an
        // opening brace, giving LinkMicMediaParam{cap_fps_min=..., business_id=...}.
        StringBuilder replace = sb.replace(0, 2, "LinkMicMediaParam{");
        replace.append('}');
        return replace.toString();
    }
}
