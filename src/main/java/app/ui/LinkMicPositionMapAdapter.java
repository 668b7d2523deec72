/*
 * Converts LinkMicPositionMap to and from protobuf wire format using a Wire map adapter built from
 * a STRING key adapter and the LinkMicPositionInfo adapter. decode merges every tag-1 occurrence
 * into the builder's map and keeps other tags as unknown fields; encode writes the map entries
 * under tag 1 and then the unknown bytes, and encodedSize mirrors that. redact runs element
 * redaction over the map and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class LinkMicPositionMapAdapter extends ProtoAdapter<LinkMicPositionMap> {
    /**
     * Wire's map adapter writes each entry as its own tag-1 record with key as field 1 and value
     * as field 2, and decodes one such record per call.
     */
    public final ProtoAdapter<Map<String, LinkMicPositionInfo>> positionMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LinkMicPositionInfo.ADAPTER);

    public LinkMicPositionMapAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPositionMap.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicPositionMap decode(ProtoReader reader) throws IOException {
        LinkMicPositionMapBuilder builder = new LinkMicPositionMapBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // putAll accumulates the one-entry maps from successive tag-1 records; a key
                    // seen twice keeps the later value.
                    builder.position_map.putAll(this.positionMapAdapter.decode(reader));
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicPositionMap value) throws IOException {
        this.positionMapAdapter.encodeWithTag(writer, 1, value.position_map);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicPositionMap value) {
        return this.positionMapAdapter.encodedSizeWithTag(1, value.position_map) + value.unknownFields().size();
    }

    public LinkMicPositionMap redact(LinkMicPositionMap value) {
        LinkMicPositionMapBuilder builder = value.newBuilder();
        // redactElements is applied to the builder's map with the value adapter before unknown
        // fields are cleared.
        ListUtils15.redactElements(builder.position_map, LinkMicPositionInfo.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
