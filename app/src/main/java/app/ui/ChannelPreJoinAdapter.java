/*
 * Reads and writes ChannelPreJoin in protobuf wire format with Wire. decode loops over tags into a
 * ChannelPreJoinBuilder. encode writes tag 1, then tag 2, then the unknown bytes, and encodedSize
 * returns exactly the byte count encode produces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ChannelPreJoinAdapter extends ProtoAdapter<ChannelPreJoin> {
    public ChannelPreJoinAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ChannelPreJoin.class);
    }

    @Override
    public ChannelPreJoin decode(ProtoReader protoReader) throws IOException {
        ChannelPreJoinBuilder builder = new ChannelPreJoinBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // End of the message: the token from beginMessage is handed back before build checks
            // both required fields.
            if (tag == -1) {
                protoReader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.channel_id = ProtoAdapter.INT64.decode(protoReader);
            } else if (tag != 2) {
                // Tags other than 1 and 2 are kept as unknown fields, so re-encoding keeps them.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.is_pre_join = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, ChannelPreJoin channelPreJoin) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, channelPreJoin.channel_id);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, channelPreJoin.is_pre_join);
        protoWriter.writeBytes(channelPreJoin.unknownFields());
    }

    @Override
    public int encodedSize(ChannelPreJoin channelPreJoin) {
        // Example: channel_id 5 with true takes 2 + 2 = 4 bytes. channel_id 300 needs a two-byte
        // varint, making 3 + 2 = 5.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, channelPreJoin.channel_id) + ProtoAdapter.BOOL.encodedSizeWithTag(2, channelPreJoin.is_pre_join) + channelPreJoin.unknownFields().size();
    }

    @Override
    public ChannelPreJoin redact(ChannelPreJoin channelPreJoin) {
        // Only unknown fields are dropped; both declared fields pass through unchanged.
        ChannelPreJoinBuilder builder = channelPreJoin.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
