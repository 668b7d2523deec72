/*
 * Wire adapter that reads SubtitleFlags from protobuf bytes and reports their encoded size. Field
 * 1 fills display_edt and field 2 fills display_tts_delivery.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SubtitleFlagsAdapter extends ProtoAdapter {
    public SubtitleFlagsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SubtitleFlags.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SubtitleFlags subtitleFlags = new SubtitleFlags();
        // The token returned here must be passed to endMessage, which closes this nested message
        // and restores the reader's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // If the tag repeats, the later value overwrites the earlier one, so the last
                    // occurrence wins.
                    subtitleFlags.display_edt = ProtoAdapter.BOOL.decode(protoReader);
                } else if (nextTag != 2) {
                    // Unknown tags are decoded with the raw adapter for their wire type and then
                    // discarded. This keeps the reader aligned, but the values are not kept in
                    // unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    subtitleFlags.display_tts_delivery = ProtoAdapter.BOOL.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return subtitleFlags;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        SubtitleFlags subtitleFlags = (SubtitleFlags) value;
        // Null fields add zero bytes, and each present bool costs one key byte plus one value
        // byte. With both flags set the size is 4.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, subtitleFlags.display_edt) + ProtoAdapter.BOOL.encodedSizeWithTag(2, subtitleFlags.display_tts_delivery) + subtitleFlags.unknownFields().size();
    }
}
