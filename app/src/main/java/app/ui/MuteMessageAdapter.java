/*
 * Converts MuteMessage to and from the protobuf wire format. decode reads tag 1 into a
 * MuteMessageBuilder and keeps any other tag raw. encode writes the bool and then the saved
 * unknown bytes. encodedSize must equal that output. redact returns a copy without the unknown
 * bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MuteMessageAdapter extends ProtoAdapter<MuteMessage> {
    public MuteMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MuteMessage.class);
    }

    @Override
    public final MuteMessage decode(ProtoReader protoReader) throws IOException {
        MuteMessageBuilder muteMessageBuilder = new MuteMessageBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // At the end of the message, the scope is closed with the beginMessage token
                // before building. build() throws if tag 1 never arrived.
                protoReader.endMessage(beginMessage);
                return muteMessageBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any tag other than 1 is stored as an unknown field, so encode() carries it
                // through.
                muteMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                muteMessageBuilder.isMute = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, MuteMessage muteMessage) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, muteMessage.is_mute);
        protoWriter.writeBytes(muteMessage.unknownFields());
    }

    @Override
    public final int encodedSize(MuteMessage muteMessage) {
        // The bool costs its tag plus one byte, and the unknown bytes are added as-is.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, muteMessage.is_mute) + muteMessage.unknownFields().size();
    }

    @Override
    public final MuteMessage redact(MuteMessage muteMessage) {
        MuteMessageBuilder newBuilder = muteMessage.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
