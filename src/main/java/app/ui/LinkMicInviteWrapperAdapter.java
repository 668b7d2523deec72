/*
 * Reads and writes LinkMicInviteWrapper as protobuf bytes with Wire. decode sends tag 1 to param
 * and tag 2 to callback through their own message adapters and keeps other tags as unknown fields,
 * and build then fails unless both fields arrived. encode writes tag 1, tag 2 and the unknown
 * bytes in that order, and encodedSize sums the same three parts. redact redacts both nested
 * messages and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicInviteWrapperAdapter extends ProtoAdapter {
    public LinkMicInviteWrapperAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInviteWrapper.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        LinkMicInviteWrapperBuilder linkMicInviteWrapperBuilder = new LinkMicInviteWrapperBuilder();
        // The token from beginMessage goes back to endMessage once nextTag returns -1, which
        // closes this message's bytes before build runs.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Unrecognised tags are read with the raw adapter for their encoding and
                        // stored, so encode can write them back unchanged.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        linkMicInviteWrapperBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        linkMicInviteWrapperBuilder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
                    }
                } else {
                    linkMicInviteWrapperBuilder.param = LinkMicInviteParam2.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return linkMicInviteWrapperBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicInviteWrapper linkMicInviteWrapper = (LinkMicInviteWrapper) obj;
        LinkMicInviteParam2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicInviteWrapper.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicInviteWrapper.callback);
        protoWriter.writeBytes(linkMicInviteWrapper.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicInviteWrapper linkMicInviteWrapper = (LinkMicInviteWrapper) obj;
        // The terms are summed in a different order than encode writes them, but each term matches
        // one written part, and that match keeps length prefixes correct.
        return linkMicInviteWrapper.unknownFields().size() + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicInviteWrapper.callback) + LinkMicInviteParam2.ADAPTER.encodedSizeWithTag(1, linkMicInviteWrapper.param);
    }

    @Override
    public final Object redact(Object obj) {
        LinkMicInviteWrapperBuilder newBuilder = ((LinkMicInviteWrapper) obj).newBuilder();
        // No null checks are needed here: both fields come from a built wrapper, whose builder
        // requires them.
        newBuilder.param = LinkMicInviteParam2.ADAPTER.redact(newBuilder.param);
        newBuilder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(newBuilder.callback);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
