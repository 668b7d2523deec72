/*
 * Protobuf adapter for LinkMicKickout, a message with a nested user message under tag 1 and an
 * enum reason under tag 2. decode fills a LinkMicKickoutBuilder, delegating field 1 to
 * LinkMicLinkUser2.ADAPTER and field 2 to LinkMicKickoutReason.ADAPTER, and keeps other tags as
 * unknown fields. encode writes tag 1, tag 2, then unknown bytes, and encodedSize sums the same
 * three parts. redact recurses into the nested user.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KickoutInfoAdapter extends ProtoAdapter<LinkMicKickout> {
    public KickoutInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicKickout.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicKickout decode(ProtoReader reader) throws IOException {
        LinkMicKickoutBuilder builder = new LinkMicKickoutBuilder();
        long token = reader.beginMessage();
        // Runs until nextTag returns -1, then endMessage closes the scope opened by beginMessage
        // before build is called.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            // A reason number that the enum adapter does not know raises
                            // EnumConstantNotFoundException; its raw value is kept as a varint
                            // unknown field under tag 2 so re-encoding preserves it, while the
                            // builder's kickoutReason is left as it was.
                            builder.kickoutReason = LinkMicKickoutReason.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    // The nested message is parsed by its own adapter; if tag 1 appears twice, the
                    // later value replaces the earlier.
                    builder.offline_user = LinkMicLinkUser2.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicKickout value) throws IOException {
        LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 1, value.offline_user);
        LinkMicKickoutReason.ADAPTER.encodeWithTag(writer, 2, value.kickout_reason);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicKickout value) {
        // Must equal the bytes written by encode: tagged user size plus tagged reason size plus
        // unknown-field bytes.
        return LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(1, value.offline_user) + LinkMicKickoutReason.ADAPTER.encodedSizeWithTag(2, value.kickout_reason) + value.unknownFields().size();
    }

    public LinkMicKickout redact(LinkMicKickout value) {
        LinkMicKickoutBuilder builder = value.newBuilder();
        // The nested user is redacted by its own adapter before unknown fields are cleared;
        // kickout_reason is kept as is.
        builder.offline_user = LinkMicLinkUser2.ADAPTER.redact(builder.offline_user);
        builder.clearUnknownFields();
        return builder.build();
    }
}
