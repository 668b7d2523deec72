/*
 * Decodes MapPinConfig messages, with zoom_level as int32 tag 1 and pin_point_icon as a nested
 * Icon3 under tag 2, read by Icon3's own adapter. encodedSize counts the same two fields plus any
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MapZoomAdapter extends ProtoAdapter {
    public MapZoomAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MapPinConfig.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        MapPinConfig message = new MapPinConfig();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.zoom_level = ProtoAdapter.INT32.decode(reader);
            }
            else if (tag == 2) {
                // Icon3.ADAPTER reads the nested message inside its own length-delimited bounds
                // before this loop continues.
                message.pin_point_icon = Icon3.ADAPTER.decode(reader);
            }
            else {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        MapPinConfig message = (MapPinConfig) obj;
        // A nested icon costs its key byte, a length varint and the icon's own encoded size; a
        // null icon adds 0.
        return message.unknownFields().size()
                + ProtoAdapter.INT32.encodedSizeWithTag(1, message.zoom_level)
                + Icon3.ADAPTER.encodedSizeWithTag(2, message.pin_point_icon);
    }
}
