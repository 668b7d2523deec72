/*
 * Holds three required strings as an immutable protobuf message: room_id at tag 1, token at tag 2
 * and rtc_ext_info at tag 3, plus preserved unknown fields.
 * LinkMicInteractForwardStreamConfigurationAdapter serializes it. newBuilder copies all three
 * strings and the unknown bytes into LinkMicInteractForwardStreamConfigurationBuilder, whose
 * build() rejects any unset field. equals, hashCode, encode and toString all handle the fields in
 * tag order, not declaration order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInteractForwardStreamConfiguration2 extends Message<LinkMicInteractForwardStreamConfiguration2, LinkMicInteractForwardStreamConfigurationBuilder> {
    public static final ProtoAdapter<LinkMicInteractForwardStreamConfiguration2> ADAPTER = new LinkMicInteractForwardStreamConfigurationAdapter();
    public static final String DEFAULT_TOKEN = "";
    public static final long serialVersionUID = 0;
    /**
     * Declared first, but it carries tag 3 and is handled after room_id and token everywhere.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String rtc_ext_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String room_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String token;

    /**
     * The arguments follow tag order (room id, token, extension info), which is not the field
     * declaration order, so swapping two strings compiles without error.
     */
    public LinkMicInteractForwardStreamConfiguration2(String roomId, String token, String rtcExtInfo) {
        this(roomId, token, rtcExtInfo, ByteString.EMPTY);
    }

    public LinkMicInteractForwardStreamConfiguration2(String roomId, String token, String rtcExtInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_id = roomId;
        this.token = token;
        this.rtc_ext_info = rtcExtInfo;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicInteractForwardStreamConfiguration2)) {
            return false;
        }
        LinkMicInteractForwardStreamConfiguration2 o = (LinkMicInteractForwardStreamConfiguration2) other;
        // The check short-circuits through unknown fields, room_id, token and rtc_ext_info in
        // turn. It relies on all three strings being non-null.
        if (!unknownFields().equals(o.unknownFields()) || !this.room_id.equals(o.room_id) || !this.token.equals(o.token) || !this.rtc_ext_info.equals(o.rtc_ext_info)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The fields fold in tag order, each step multiplying by 37. With hashes of 1 for unknown
        // fields, 2 for room_id, 3 for token and 4 for rtc_ext_info, the result is ((1 * 37 + 2) *
        // 37 + 3) * 37 + 4 = 53506. The value is cached in the inherited field.
        int hashCode = (((((unknownFields().hashCode() * 37) + this.room_id.hashCode()) * 37) + this.token.hashCode()) * 37) + this.rtc_ext_info.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkMicInteractForwardStreamConfigurationBuilder newBuilder() {
        LinkMicInteractForwardStreamConfigurationBuilder builder = new LinkMicInteractForwardStreamConfigurationBuilder();
        // Builder field names are camelCase versions of the message fields. The constructor
        // argument order does not apply here.
        builder.roomId = this.room_id;
        builder.token = this.token;
        builder.rtcExtInfo = this.rtc_ext_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For room_id "r", token "t" and rtc_ext_info "x" the buffer reads ", room_id=r, token=t,
        // rtc_ext_info=x" before its first two characters are replaced.
        sb.append(", room_id=");
        sb.append(this.room_id);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", rtc_ext_info=");
        sb.append(this.rtc_ext_info);
        // Replace the leading ", " with the type name.
        sb.replace(0, 2, "LinkMicInteractForwardStreamConfiguration{");
        sb.append('}');
        return sb.toString();
    }
}
