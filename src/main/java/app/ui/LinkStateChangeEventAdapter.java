/*
 * Converts a link-state change context message to and from the protobuf length-delimited wire
 * format using the Wire library. decode reads tags one by one into a builder and sends fields 1 to
 * 5 to each field's own adapter. Any other tag is kept as an unknown field. encode and encodedSize
 * write and measure the same five fields in tag order, then the stored unknown bytes, so the two
 * methods must stay in step. redact works on a copy made by newBuilder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkStateChangeEventAdapter extends ProtoAdapter<LinkStateChangeContext2> {
    public LinkStateChangeEventAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkStateChangeContext2.class);
    }

    /**
     * Fields can arrive in any order and may repeat. A later value for the same tag overwrites the
     * earlier one in the builder.
     */
    public final LinkStateChangeContext2 decode(ProtoReader protoReader) throws IOException {
        LinkStateChangeContextBuilder linkStateChangeContextBuilder = new LinkStateChangeContextBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the message's bytes are used up. endMessage needs the token
            // from beginMessage before the builder is turned into the result.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkStateChangeContextBuilder.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                // An unrecognized tag is read with the raw adapter for its wire
                                // encoding and stored, so re-encoding writes its bytes back.
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                linkStateChangeContextBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                linkStateChangeContextBuilder.triggerUserLinkStateContext = UserLinkStateChangeContext.ADAPTER.decode(protoReader);
                            }
                        } else {
                            try {
                                linkStateChangeContextBuilder.triggerEvent = SdkLinkEvent.ADAPTER.decode(protoReader);
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An enum number that SdkLinkEvent does not define is not lost.
                                // For example, value 42 under tag 4 is kept as unknown varint
                                // field 4 with value 42, and triggerEvent is left as it was.
                                linkStateChangeContextBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            }
                        }
                    } else {
                        try {
                            // Tag 3 decodes old_state through the same enum adapter as tag 2, with
                            // the same unknown-value fallback.
                            linkStateChangeContextBuilder.oldState = LinkState6.ADAPTER.decode(protoReader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            linkStateChangeContextBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                        }
                    }
                } else {
                    try {
                        linkStateChangeContextBuilder.newState = LinkState6.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                        linkStateChangeContextBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e3.value);
                    }
                }
            } else {
                // Tag 1 is a nested message decoded in full by LinkStateModel's adapter.
                linkStateChangeContextBuilder.link_state = LinkStateModel.ADAPTER.decode(protoReader);
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, LinkStateChangeContext2 linkStateChangeContext2) throws IOException {
        LinkStateModel.ADAPTER.encodeWithTag(protoWriter, 1, linkStateChangeContext2.link_state);
        LinkState6.ADAPTER.encodeWithTag(protoWriter, 2, linkStateChangeContext2.new_state);
        LinkState6.ADAPTER.encodeWithTag(protoWriter, 3, linkStateChangeContext2.old_state);
        SdkLinkEvent.ADAPTER.encodeWithTag(protoWriter, 4, linkStateChangeContext2.trigger_event);
        UserLinkStateChangeContext.ADAPTER.encodeWithTag(protoWriter, 5, linkStateChangeContext2.trigger_user_link_state_context);
        // Unknown fields go after all known fields, so their tags come after tags 1 to 5 in the
        // output.
        protoWriter.writeBytes(linkStateChangeContext2.unknownFields());
    }

    public final int encodedSize(LinkStateChangeContext2 linkStateChangeContext2) {
        // The total must equal the byte count that encode writes, including the raw size of the
        // unknown fields.
        return LinkStateModel.ADAPTER.encodedSizeWithTag(1, linkStateChangeContext2.link_state) + LinkState6.ADAPTER.encodedSizeWithTag(2, linkStateChangeContext2.new_state) + LinkState6.ADAPTER.encodedSizeWithTag(3, linkStateChangeContext2.old_state) + SdkLinkEvent.ADAPTER.encodedSizeWithTag(4, linkStateChangeContext2.trigger_event) + UserLinkStateChangeContext.ADAPTER.encodedSizeWithTag(5, linkStateChangeContext2.trigger_user_link_state_context) + linkStateChangeContext2.unknownFields().size();
    }

    public final LinkStateChangeContext2 redact(LinkStateChangeContext2 linkStateChangeContext2) {
        LinkStateChangeContextBuilder newBuilder = linkStateChangeContext2.newBuilder();
        newBuilder.link_state = LinkStateModel.ADAPTER.redact(newBuilder.link_state);
        // Only the two nested message fields go through redaction. The enum fields on tags 2 to 4
        // are copied as they are.
        if (newBuilder.triggerUserLinkStateContext != null) {
            newBuilder.triggerUserLinkStateContext = UserLinkStateChangeContext.ADAPTER.redact(newBuilder.triggerUserLinkStateContext);
        }
        // Dropping unknown fields means the redacted copy carries none of the data that could not
        // be decoded.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
