/*
 * Immutable Wire protobuf message pairing a required string link_mic_id (tag 1) with a required
 * int64 rtc_view (tag 2), plus any unknown fields carried through from decoding. ADAPTER handles
 * wire encoding and newBuilder copies the values out for editing, while equals, hashCode and
 * toString cover both fields together with the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicIdParam extends Message<LinkMicIdParam, RtcViewBuilder> {
    public static final ProtoAdapter<LinkMicIdParam> ADAPTER = new RtcViewAdapter();
    public static final Long DEFAULT_RTC_VIEW = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String link_mic_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long rtc_view;

    public LinkMicIdParam(String str, Long l) {
        // Convenience form for messages built in code, so no unknown fields are attached.
        this(str, l, ByteString.EMPTY);
    }

    public LinkMicIdParam(String str, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.link_mic_id = str;
        this.rtc_view = l;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicIdParam)) {
            return false;
        }
        LinkMicIdParam linkMicIdParam = (LinkMicIdParam) obj;
        // Unknown fields are compared first, so two messages with equal fields still differ if one
        // carries extra decoded bytes.
        return unknownFields().equals(linkMicIdParam.unknownFields()) && this.link_mic_id.equals(linkMicIdParam.link_mic_id) && this.rtc_view.equals(linkMicIdParam.rtc_view);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + this.link_mic_id.hashCode()) * 37) + this.rtc_view.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public RtcViewBuilder newBuilder() {
        RtcViewBuilder rtcViewBuilder = new RtcViewBuilder();
        rtcViewBuilder.linkMicId = this.link_mic_id;
        rtcViewBuilder.rtcView = this.rtc_view;
        rtcViewBuilder.addUnknownFields(unknownFields());
        return rtcViewBuilder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", link_mic_id=");
        sb.append(this.link_mic_id);
        sb.append(", rtc_view=");
        sb.append(this.rtc_view);
        // Replacing the first two characters swaps the leading comma and space of the first field
        // for the class label.
        StringBuilder replace = sb.replace(0, 2, "FuncParamsXc9440e0acba98e0a{");
        replace.append('}');
        return replace.toString();
    }
}
