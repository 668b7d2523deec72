/*
 * Converts MapExtra2 to and from protobuf bytes with tag 1 for map_anchor_extra_list and tag 2 for
 * map_item_extra, both strings; encode and encodedSize walk the same tags in the same order, so
 * the computed size matches the written bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MapExtraAdapter extends ProtoAdapter {
    public MapExtraAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MapExtra2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        MapExtra2 extra = new MapExtra2();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }

            switch (tag) {
                case 1:
                    extra.map_anchor_extra_list = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    extra.map_item_extra = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Other tags are consumed with the raw adapter for their wire encoding and
                    // dropped, so a decode followed by encode writes only tags 1 and 2.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }

        reader.endMessage(token);
        return extra;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MapExtra2 extra = (MapExtra2) value;
        // A null field is skipped rather than written.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, extra.map_anchor_extra_list);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, extra.map_item_extra);
        // Unknown fields remain the empty bytes set by the constructor, since decode never stores
        // any.
        writer.writeBytes(extra.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        MapExtra2 extra = (MapExtra2) value;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, extra.map_anchor_extra_list)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, extra.map_item_extra)
                + extra.unknownFields().size();
    }
}
