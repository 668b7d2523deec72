/*
 * Serializes and parses FootnoteInfo in protobuf wire format with Wire. encode writes two int32
 * fields and two nested messages as tags 1–4, then the unknown-field bytes. encodedSize must sum
 * exactly the same tags, or parents will write wrong length prefixes. decode starts from an empty
 * FootnoteInfo and assigns each field as its tag arrives.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FootnoteInfoAdapter extends ProtoAdapter<FootnoteInfo> {
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, FootnoteInfo footnoteInfo) throws IOException {
        FootnoteInfo footnoteInfo2 = footnoteInfo;
        // The call order here sets the byte order, and null fields are skipped by encodeWithTag.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, footnoteInfo2.can_add_footnote);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, footnoteInfo2.pending_count);
        FootnoteBanner.ADAPTER.encodeWithTag(protoWriter, 3, footnoteInfo2.footnote_feed_banner);
        Footnote.ADAPTER.encodeWithTag(protoWriter, 4, footnoteInfo2.dedicated_footnote);
        protoWriter.writeBytes(footnoteInfo2.unknownFields());
    }

    public FootnoteInfoAdapter() {
        // Declared length-delimited so a parent message wraps it with a byte-length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, FootnoteInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FootnoteInfo decode(ProtoReader protoReader) throws IOException {
        FootnoteInfo footnoteInfo = new FootnoteInfo();
        // The token from beginMessage must be passed to endMessage to close this message's bounds.
        // nextTag returns -1 at its end.
        long length = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        footnoteInfo.can_add_footnote = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        footnoteInfo.pending_count = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        footnoteInfo.footnote_feed_banner = FootnoteBanner.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        footnoteInfo.dedicated_footnote = Footnote.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Any other tag is consumed with the raw adapter for its wire type and
                        // discarded. A repeated known tag keeps its last value.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(length);
                return footnoteInfo;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FootnoteInfo footnoteInfo) {
        FootnoteInfo footnoteInfo2 = footnoteInfo;
        // Example: with only pending_count = 300 set, tag 2 costs one key byte plus a two-byte
        // varint, giving 3.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, footnoteInfo2.can_add_footnote) + ProtoAdapter.INT32.encodedSizeWithTag(2, footnoteInfo2.pending_count) + FootnoteBanner.ADAPTER.encodedSizeWithTag(3, footnoteInfo2.footnote_feed_banner) + Footnote.ADAPTER.encodedSizeWithTag(4, footnoteInfo2.dedicated_footnote) + footnoteInfo2.unknownFields().size();
    }
}
