/*
 * Protobuf codec for MultiGuestLayoutExtraParams: the single tag-1 field is handed to
 * MultiGuestLayoutExtra2.ADAPTER as a length-delimited nested message, and other tags pass through
 * as unknown fields. decode gathers values in a MultiGuestLayoutExtraParamsBuilder and finishes
 * with build, so input lacking tag 1 fails there. encodedSize must match what encode writes,
 * because an enclosing message uses it as the length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MultiGuestLayoutExtraParamsAdapter extends ProtoAdapter<MultiGuestLayoutExtraParams> {
    public MultiGuestLayoutExtraParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MultiGuestLayoutExtraParams.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, MultiGuestLayoutExtraParams multiGuestLayoutExtraParams) throws IOException {
        MultiGuestLayoutExtra2.ADAPTER.encodeWithTag(protoWriter, 1, multiGuestLayoutExtraParams.spot_extra);
        // Unknown fields follow the known field, so tags kept by decode round-trip.
        protoWriter.writeBytes(multiGuestLayoutExtraParams.unknownFields());
    }

    @Override
    public final int encodedSize(MultiGuestLayoutExtraParams multiGuestLayoutExtraParams) {
        // Example: a 20-byte nested body costs 1 tag byte + 1 length byte + 20 = 22 bytes, plus
        // the unknown-field bytes.
        return MultiGuestLayoutExtra2.ADAPTER.encodedSizeWithTag(1, multiGuestLayoutExtraParams.spot_extra) + 0 + multiGuestLayoutExtraParams.unknownFields().size();
    }

    @Override
    public final MultiGuestLayoutExtraParams redact(MultiGuestLayoutExtraParams multiGuestLayoutExtraParams) {
        MultiGuestLayoutExtraParamsBuilder multiGuestLayoutExtraParamsBuilder = multiGuestLayoutExtraParams.newBuilder();
        // Nested content is redacted by its own adapter; unknown fields are then cleared and build
        // re-checks the required field.
        multiGuestLayoutExtraParamsBuilder.spotExtra = MultiGuestLayoutExtra2.ADAPTER.redact(multiGuestLayoutExtraParamsBuilder.spotExtra);
        multiGuestLayoutExtraParamsBuilder.clearUnknownFields();
        return multiGuestLayoutExtraParamsBuilder.build();
    }

    @Override
    public final MultiGuestLayoutExtraParams decode(ProtoReader protoReader) throws IOException {
        MultiGuestLayoutExtraParamsBuilder multiGuestLayoutExtraParamsBuilder = new MultiGuestLayoutExtraParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                multiGuestLayoutExtraParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A second tag 1 overwrites the first instead of merging with it.
                multiGuestLayoutExtraParamsBuilder.spotExtra = MultiGuestLayoutExtra2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return multiGuestLayoutExtraParamsBuilder.build();
    }
}
