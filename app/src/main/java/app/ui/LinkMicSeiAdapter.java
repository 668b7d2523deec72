/*
 * Wire adapter that sizes, writes, reads and redacts LinkMicSei3 as a length-delimited message.
 * encodedSize and encode must agree: both cover tags 1 to 6, using STRING for the text fields and
 * INT64 for the numbers, and then add the raw unknown bytes. decode fills an AppDataBuilder tag by
 * tag until the reader reports the end of the message. redact drops only the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSeiAdapter extends ProtoAdapter<LinkMicSei3> {
    public LinkMicSeiAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicSei3.class);
    }

    @Override
    public final int encodedSize(LinkMicSei3 value) {
        // Sums each tagged field's size and the length of the unknown bytes. It must match what
        // encode writes, because the enclosing LinkMicSeiResultAdapter uses it for this message's
        // length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_data_json_string) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.regions_json_string) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.canvas_width) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.canvas_height) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.background_color) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.app_data_sei_mode) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicSei3 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_data_json_string);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.regions_json_string);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.canvas_width);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.canvas_height);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.background_color);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.app_data_sei_mode);
        // Unknown bytes are written last, exactly as they were captured during decode.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicSei3 decode(ProtoReader reader) throws IOException {
        AppDataBuilder appDataBuilder = new AppDataBuilder();
        // The token from beginMessage is handed back to endMessage once nextTag returns -1, which
        // closes this message's bounds.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return appDataBuilder.build();
            } else if (nextTag == 1) {
                appDataBuilder.app_data_json_string = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                appDataBuilder.regions_json_string = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 3) {
                appDataBuilder.canvas_width = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 4) {
                appDataBuilder.canvas_height = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 5) {
                appDataBuilder.background_color = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 6) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                appDataBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                appDataBuilder.app_data_sei_mode = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final LinkMicSei3 redact(LinkMicSei3 value) {
        AppDataBuilder builder = value.newBuilder();
        // Only the unknown bytes are removed. All six known fields are copied as they are.
        builder.clearUnknownFields();
        return builder.build();
    }
}
