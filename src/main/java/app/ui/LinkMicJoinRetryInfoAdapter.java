/*
 * Converts LinkMicJoinRetryInfo to and from protobuf wire bytes and produces redacted copies.
 * encodedSize and encode visit the fields in tag order and then add the retained unknown bytes.
 * decode fills a LinkMicJoinRetryInfoBuilder tag by tag and lets build enforce the required field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicJoinRetryInfoAdapter extends ProtoAdapter {
    public LinkMicJoinRetryInfoAdapter() {
        // LENGTH_DELIMITED because, when nested, this message travels as a length-prefixed byte
        // block.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicJoinRetryInfo.class);
    }

    public final int encodedSize(Object obj) {
        LinkMicJoinRetryInfo linkMicJoinRetryInfo = (LinkMicJoinRetryInfo) obj;
        // Must sum exactly what encode writes. A null biz_extra contributes 0 bytes, since Wire's
        // sized-with-tag helpers skip null values.
        return LinkMicJoinChannelRspBizExtra.ADAPTER.encodedSizeWithTag(1, linkMicJoinRetryInfo.biz_extra) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicJoinRetryInfo.retry_count) + linkMicJoinRetryInfo.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicJoinRetryInfo linkMicJoinRetryInfo = (LinkMicJoinRetryInfo) obj;
        // Wire writes nothing for a null value, so an absent biz_extra leaves no tag 1 in the
        // output.
        LinkMicJoinChannelRspBizExtra.ADAPTER.encodeWithTag(protoWriter, 1, linkMicJoinRetryInfo.biz_extra);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicJoinRetryInfo.retry_count);
        // Unknown bytes go after the known fields, so a decode-then-encode round trip keeps them.
        protoWriter.writeBytes(linkMicJoinRetryInfo.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicJoinRetryInfoBuilder linkMicJoinRetryInfoBuilder = new LinkMicJoinRetryInfoBuilder();
        // The token from beginMessage must be handed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // A repeated tag 1 replaces the earlier value rather than merging with it.
                    linkMicJoinRetryInfoBuilder.biz_extra = LinkMicJoinChannelRspBizExtra.ADAPTER.decode(protoReader);
                } else if (nextTag != 2) {
                    // Any other tag is read with the raw adapter for its wire type and kept, so
                    // fields this class does not know are not lost.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    linkMicJoinRetryInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    linkMicJoinRetryInfoBuilder.retry_count = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // If tag 2 never appeared, retry_count is still null and build takes its
                // missing-field path.
                return linkMicJoinRetryInfoBuilder.build();
            }
        }
    }

    public final Object redact(Object obj) {
        LinkMicJoinRetryInfoBuilder newBuilder = ((LinkMicJoinRetryInfo) obj).newBuilder();
        // The optional nested message is redacted only when present.
        if (newBuilder.biz_extra != null) {
            newBuilder.biz_extra = LinkMicJoinChannelRspBizExtra.ADAPTER.redact(newBuilder.biz_extra);
        }
        // Unknown fields are dropped from the redacted copy.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
