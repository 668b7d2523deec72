/*
 * Serializes LinkRtcStateChangeMessage as its one nested context followed by preserved unknown
 * bytes, and decodes it back through LinkRtcStateChangeMessageBuilder. decode leaves its loop with
 * break and closes the message after the loop. This has the same effect as the other adapters
 * returning from inside the loop.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkRtcStateChangeMessageAdapter extends ProtoAdapter {
    public LinkRtcStateChangeMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkRtcStateChangeMessage.class);
    }

    public final int encodedSize(Object obj) {
        LinkRtcStateChangeMessage linkRtcStateChangeMessage = (LinkRtcStateChangeMessage) obj;
        // The nested context is sized by its own adapter, including the tag and length prefix.
        return LinkRtcStateChangeContext2.ADAPTER.encodedSizeWithTag(1, linkRtcStateChangeMessage.link_rtc_state_change_context) + linkRtcStateChangeMessage.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkRtcStateChangeMessage linkRtcStateChangeMessage = (LinkRtcStateChangeMessage) obj;
        LinkRtcStateChangeContext2.ADAPTER.encodeWithTag(protoWriter, 1, linkRtcStateChangeMessage.link_rtc_state_change_context);
        // Unknown bytes follow the context, so a round trip keeps them.
        protoWriter.writeBytes(linkRtcStateChangeMessage.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkRtcStateChangeMessageBuilder linkRtcStateChangeMessageBuilder = new LinkRtcStateChangeMessageBuilder();
        // The token from beginMessage must be handed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // End of this message's bytes; leave the loop so the message can be closed.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkRtcStateChangeMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 replaces the earlier context instead of merging with it.
                linkRtcStateChangeMessageBuilder.link_rtc_state_change_context = LinkRtcStateChangeContext2.ADAPTER.decode(protoReader);
            }
        }
        // Closes the bounds opened by beginMessage before building.
        protoReader.endMessage(beginMessage);
        // A missing tag 1 leaves the context null, which sends build down its missing-field path.
        return linkRtcStateChangeMessageBuilder.build();
    }

    public final Object redact(Object obj) {
        LinkRtcStateChangeMessageBuilder newBuilder = ((LinkRtcStateChangeMessage) obj).newBuilder();
        // There is no null check because the context is required, so every instance built by the
        // builder has one.
        newBuilder.link_rtc_state_change_context = LinkRtcStateChangeContext2.ADAPTER.redact(newBuilder.link_rtc_state_change_context);
        // The redacted copy carries no unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
