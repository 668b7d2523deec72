/*
 * Converts Footnote messages between objects and protobuf bytes with Wire. decode fills a new
 * Footnote tag by tag until the message ends. encode writes fields 1 to 6 in ascending tag order
 * and then the unknown-field bytes. encodedSize returns the byte count encode produces for the
 * same object, so an enclosing message can write the length first. Five fields are strings and
 * rate_result is an int32, so a change to any tag or type must be made in all three methods.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FootnoteAdapter extends ProtoAdapter {
    public FootnoteAdapter() {
        // Binds this adapter to Footnote as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, Footnote.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Footnote footnote = new Footnote();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes. Until then, each tag is dispatched and,
            // for known tags, overwrites its field.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        footnote.footnote_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        footnote.footnote_author_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        footnote.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // rate_result is read as an int32 varint with no range check, so any value
                        // in the input is stored as is.
                        footnote.rate_result = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        footnote.source_display = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        footnote.source_redirect = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Tags outside 1 to 6 are read by their wire type and dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return footnote;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        Footnote footnote = (Footnote) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Wire's encodeWithTag writes nothing for a null value, so absent fields add no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, footnote.footnote_id);
        protoAdapter.encodeWithTag(protoWriter, 2, footnote.footnote_author_id);
        protoAdapter.encodeWithTag(protoWriter, 3, footnote.title);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, footnote.rate_result);
        protoAdapter.encodeWithTag(protoWriter, 5, footnote.source_display);
        protoAdapter.encodeWithTag(protoWriter, 6, footnote.source_redirect);
        // The unknown bytes are appended raw after the known fields. encodedSize counts them
        // through unknownFields().size(), which keeps the two methods in step.
        protoWriter.writeBytes(footnote.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        Footnote footnote = (Footnote) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Worked example: title "Hi" under tag 3 is 1 key + 1 length + 2 bytes = 4, and
        // rate_result 5 under tag 4 is 1 + 1 = 2. With the other fields null and no unknown bytes,
        // the total is 6.
        return ProtoAdapter.INT32.encodedSizeWithTag(4, footnote.rate_result) + protoAdapter.encodedSizeWithTag(6, footnote.source_redirect) + protoAdapter.encodedSizeWithTag(5, footnote.source_display) + protoAdapter.encodedSizeWithTag(2, footnote.footnote_author_id) + protoAdapter.encodedSizeWithTag(1, footnote.footnote_id) + protoAdapter.encodedSizeWithTag(3, footnote.title) + footnote.unknownFields().size();
    }
}
