/*
 * Reads and writes CohostLayoutExtraParams in protobuf wire format, handing the nested tag-1
 * message to LinkMicLayoutCohostLayoutExtra2.ADAPTER. decode fills a builder and ends with build,
 * so input without tag 1 fails with the builder's required-field exception. encode and encodedSize
 * must stay in step, because an enclosing message writes the size as this message's length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CohostLayoutExtraParamsAdapter extends ProtoAdapter<CohostLayoutExtraParams> {
    public CohostLayoutExtraParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CohostLayoutExtraParams.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, CohostLayoutExtraParams cohostLayoutExtraParams) throws IOException {
        LinkMicLayoutCohostLayoutExtra2.ADAPTER.encodeWithTag(protoWriter, 1, cohostLayoutExtraParams.layout_extra);
        // Unknown fields are appended raw after the known field, so tags kept by decode are
        // written back unchanged.
        protoWriter.writeBytes(cohostLayoutExtraParams.unknownFields());
    }

    @Override
    public final int encodedSize(CohostLayoutExtraParams cohostLayoutExtraParams) {
        // Example: a nested body of 7 bytes costs 1 tag byte + 1 length byte + 7 = 9 bytes, plus
        // the unknown-field bytes.
        return LinkMicLayoutCohostLayoutExtra2.ADAPTER.encodedSizeWithTag(1, cohostLayoutExtraParams.layout_extra) + 0 + cohostLayoutExtraParams.unknownFields().size();
    }

    @Override
    public final CohostLayoutExtraParams redact(CohostLayoutExtraParams cohostLayoutExtraParams) {
        CohostLayoutExtraParamsBuilder cohostLayoutExtraParamsBuilder = cohostLayoutExtraParams.newBuilder();
        // Redaction recurses into the nested message first; unknown fields are then dropped and
        // build re-checks the required field.
        cohostLayoutExtraParamsBuilder.layoutExtra = LinkMicLayoutCohostLayoutExtra2.ADAPTER.redact(cohostLayoutExtraParamsBuilder.layoutExtra);
        cohostLayoutExtraParamsBuilder.clearUnknownFields();
        return cohostLayoutExtraParamsBuilder.build();
    }

    @Override
    public final CohostLayoutExtraParams decode(ProtoReader protoReader) throws IOException {
        CohostLayoutExtraParamsBuilder cohostLayoutExtraParamsBuilder = new CohostLayoutExtraParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means the reader has reached the end of this message's bytes.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any other tag is decoded with the raw adapter for its wire type and kept, so it
                // survives a re-encode.
                cohostLayoutExtraParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 replaces the earlier value rather than merging with it.
                cohostLayoutExtraParamsBuilder.layoutExtra = LinkMicLayoutCohostLayoutExtra2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return cohostLayoutExtraParamsBuilder.build();
    }
}
