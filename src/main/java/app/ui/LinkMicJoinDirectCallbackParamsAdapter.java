/*
 * Converts LinkMicJoinDirectCallbackParams to and from protobuf wire format as a length-delimited
 * message, delegating each field to its nested type's ADAPTER. encode and encodedSize walk the
 * same two tags in the same order and must agree on the byte count. decode fills a builder and
 * relies on its build to enforce both required fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicJoinDirectCallbackParamsAdapter extends ProtoAdapter {
    public LinkMicJoinDirectCallbackParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicJoinDirectCallbackParams.class);
    }

    /**
     * Returns a copy with both nested messages passed through their own redact and all unknown
     * fields dropped. build then reapplies the required-field check.
     */
    public final Object redact(Object obj) {
        LinkMicJoinDirectCallbackParams linkMicJoinDirectCallbackParams = (LinkMicJoinDirectCallbackParams) obj;
        LinkMicJoinDirectCallbackParamsBuilder newBuilder = linkMicJoinDirectCallbackParams.newBuilder();
        newBuilder.param = (LinkMicJoinDirectParam2) LinkMicJoinDirectParam2.ADAPTER.redact(newBuilder.param);
        newBuilder.callback = (MoltenFfiInstanceMsg2) MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.callback);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicJoinDirectCallbackParams linkMicJoinDirectCallbackParams = (LinkMicJoinDirectCallbackParams) obj;
        // Fields go out in tag order, followed by the unknown bytes retained from decoding, so
        // unrecognized data survives a round trip.
        LinkMicJoinDirectParam2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicJoinDirectCallbackParams.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicJoinDirectCallbackParams.callback);
        protoWriter.writeBytes(linkMicJoinDirectCallbackParams.unknownFields());
    }

    public final int encodedSize(Object obj) {
        LinkMicJoinDirectCallbackParams linkMicJoinDirectCallbackParams = (LinkMicJoinDirectCallbackParams) obj;
        // The size of each tagged field plus the raw unknown bytes, matching exactly what encode
        // writes.
        return LinkMicJoinDirectParam2.ADAPTER.encodedSizeWithTag(1, linkMicJoinDirectCallbackParams.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicJoinDirectCallbackParams.callback) + linkMicJoinDirectCallbackParams.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicJoinDirectCallbackParamsBuilder linkMicJoinDirectCallbackParamsBuilder = new LinkMicJoinDirectCallbackParamsBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag signals the
        // end of this message with -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // If tag 1 appears more than once, the later value replaces the earlier
                        // one.
                        linkMicJoinDirectCallbackParamsBuilder.param = (LinkMicJoinDirectParam2) LinkMicJoinDirectParam2.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        linkMicJoinDirectCallbackParamsBuilder.callback = (MoltenFfiInstanceMsg2) MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // stored as an unknown field, so extra data is kept instead of failing the
                        // decode.
                        linkMicJoinDirectCallbackParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                // Fails through the builder if either required tag was absent from the input.
                return linkMicJoinDirectCallbackParamsBuilder.build();
            }
        }
    }
}
