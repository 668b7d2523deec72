/*
 * Converts ResumeFuncParams to and from bytes. It nests the LinkMicResumeParam2 adapter under tag
 * 1 and the MoltenFfiInstanceMsg2 adapter under tag 2, then appends the unknown bytes. decode
 * collects both fields into ResumeFuncParamsBuilder and builds, so a missing nested message makes
 * decoding fail. redact rebuilds a copy with each nested message redacted by its own adapter and
 * this level's unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResumeFuncParamsAdapter extends ProtoAdapter<ResumeFuncParams> {
    public ResumeFuncParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ResumeFuncParams.class);
    }

    public ResumeFuncParams decode(ProtoReader reader) throws IOException {
        ResumeFuncParamsBuilder builder = new ResumeFuncParamsBuilder();
        long token = reader.beginMessage();

        int tag;
        // -1 from nextTag ends the loop. If a tag repeats, the last nested message decoded
        // replaces the earlier one.
        while((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.micPosition = LinkMicResumeParam2.ADAPTER.decode(reader);
            } else if (tag == 2) {
                builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            } else {
                // Unrecognised tags are stored raw, with their wire encoding, for re-encoding.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, ResumeFuncParams linkMicResumeFuncParams) throws IOException {
        LinkMicResumeParam2.ADAPTER.encodeWithTag(writer, 1, linkMicResumeFuncParams.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, linkMicResumeFuncParams.callback);
        writer.writeBytes(linkMicResumeFuncParams.unknownFields());
    }

    public int encodedSize(ResumeFuncParams linkMicResumeFuncParams) {
        // Each term counts the key, the length prefix and the nested body, so the total matches
        // encode's output exactly.
        return LinkMicResumeParam2.ADAPTER.encodedSizeWithTag(1, linkMicResumeFuncParams.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicResumeFuncParams.callback) + linkMicResumeFuncParams.unknownFields().size();
    }

    public ResumeFuncParams redact(ResumeFuncParams linkMicResumeFuncParams) {
        ResumeFuncParamsBuilder builder = linkMicResumeFuncParams.newBuilder();
        builder.micPosition = LinkMicResumeParam2.ADAPTER.redact(builder.micPosition);
        builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
        builder.clearUnknownFields();
        return builder.build();
    }
}
