/*
 * Immutable Wire protobuf message holding a string-keyed map of LinkMicPositionInfo values under
 * tag 1, plus unrecognised field bytes. LinkMicPositionMapAdapter decodes entries into a
 * LinkMicPositionMapBuilder, whose build stores the map through ListUtils15.immutableCopyOf, and
 * newBuilder hands back a map from mutableCopyOf for editing. The map is optional, so an empty one
 * is a valid message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class LinkMicPositionMap extends Message<LinkMicPositionMap, LinkMicPositionMapBuilder> {
    public static final ProtoAdapter<LinkMicPositionMap> ADAPTER = new LinkMicPositionMapAdapter();
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicMicPositionInfo#ADAPTER",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final Map<String, LinkMicPositionInfo> position_map;

    public LinkMicPositionMap(Map<String, LinkMicPositionInfo> position_map2) {
        this(position_map2, ByteString.EMPTY);
    }

    public LinkMicPositionMap(Map<String, LinkMicPositionInfo> position_map2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field holds whatever immutableCopyOf returns for the given map, not the caller's
        // argument itself.
        this.position_map = ListUtils15.immutableCopyOf("position_map", position_map2);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicPositionMap)) {
            return false;
        }
        LinkMicPositionMap o = (LinkMicPositionMap) other;
        return unknownFields().equals(o.unknownFields()) && this.position_map.equals(o.position_map);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // E.g. unknown-field hash 3 and map hash 10 give 3*37+10 = 121, cached in the
            // inherited hashCode field.
            result = (unknownFields().hashCode() * 37) + this.position_map.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public LinkMicPositionMapBuilder newBuilder() {
        LinkMicPositionMapBuilder builder = new LinkMicPositionMapBuilder();
        builder.position_map = ListUtils15.mutableCopyOf("position_map", this.position_map);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With an empty map nothing is appended, and replace on the empty buffer just inserts the
        // prefix, giving prefix followed by the closing brace.
        if (!this.position_map.isEmpty()) {
            builder.append(", position_map=");
            builder.append(this.position_map);
        }
        return builder.replace(0, 2, "FuncParamsX48a3693dbad8b2fe{").append('}').toString();
    }
}
