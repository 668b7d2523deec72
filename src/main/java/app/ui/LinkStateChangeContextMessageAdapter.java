/*
 * Reads and writes LinkStateChangeContextMessage as a length-delimited protobuf message. decode
 * puts tag 1 into the builder and keeps every other tag as an unknown field, then calls build,
 * which fails if no context was read. encode and encodedSize must stay aligned: both cover the
 * tag-1 context and then the unknown bytes. redact redacts the nested context and strips unknown
 * fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkStateChangeContextMessageAdapter extends ProtoAdapter {
    public LinkStateChangeContextMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkStateChangeContextMessage.class);
    }

    public LinkStateChangeContextMessage decode(ProtoReader protoReader) throws IOException {
        LinkStateChangeContextMessageBuilder linkStateChangeContextMessageBuilder = new LinkStateChangeContextMessageBuilder();
        // The token from beginMessage has to be passed to endMessage after the loop.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are exhausted.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are decoded by the raw adapter for their peeked encoding and
                // retained for re-encoding.
                linkStateChangeContextMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 repeats, the last context read is kept.
                linkStateChangeContextMessageBuilder.linkStateChangeContext = (LinkStateChangeContext2) LinkStateChangeContext2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return linkStateChangeContextMessageBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkStateChangeContextMessage linkStateChangeContextMessage = (LinkStateChangeContextMessage) obj;
        LinkStateChangeContext2.ADAPTER.encodeWithTag(protoWriter, 1, linkStateChangeContextMessage.link_state_change_context);
        // Unknown bytes come after the context field, matching encodedSize.
        protoWriter.writeBytes(linkStateChangeContextMessage.unknownFields());
    }

    public int encodedSize(Object obj) {
        LinkStateChangeContextMessage linkStateChangeContextMessage = (LinkStateChangeContextMessage) obj;
        return LinkStateChangeContext2.ADAPTER.encodedSizeWithTag(1, linkStateChangeContextMessage.link_state_change_context) + linkStateChangeContextMessage.unknownFields().size();
    }

    public Object redact(Object obj) {
        LinkStateChangeContextMessageBuilder newBuilder = ((LinkStateChangeContextMessage) obj).newBuilder();
        newBuilder.linkStateChangeContext = (LinkStateChangeContext2) LinkStateChangeContext2.ADAPTER.redact(newBuilder.linkStateChangeContext);
        // The redacted copy drops all unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
