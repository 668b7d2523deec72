/*
 * Converts Footnote2 to and from protobuf wire data. decode keeps only tag 1 as a FootnoteInfo and
 * skips the rest. encode and encodedSize both cover that field plus the message's unknown bytes,
 * so the size always matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FootnoteAdapter2 extends ProtoAdapter<Footnote2> {
    public FootnoteAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, Footnote2.class);
    }

    @Override
    public Footnote2 decode(ProtoReader reader) throws IOException {
        Footnote2 footnote2 = new Footnote2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Unlisted tags are read with the adapter for their wire encoding and thrown
                    // away rather than stored.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    footnote2.footnote = FootnoteInfo.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return footnote2;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Footnote2 footnote2) throws IOException {
        // A null footnote writes nothing. The unknown bytes go after field 1, which is the order
        // encodedSize counts.
        FootnoteInfo.ADAPTER.encodeWithTag(writer, 1, footnote2.footnote);
        writer.writeBytes(footnote2.unknownFields());
    }

    @Override
    public int encodedSize(Footnote2 footnote2) {
        return FootnoteInfo.ADAPTER.encodedSizeWithTag(1, footnote2.footnote) + footnote2.unknownFields().size();
    }
}
