/*
 * Converts StreamMuteMessage values to and from the protobuf wire format. decode fills a
 * StreamMuteParamBuilder field by field and then calls build. encode and encodedSize write and
 * measure stream_id as tag 1 and mute as tag 2, followed by any preserved unknown bytes. Tags it
 * does not recognise are kept as unknown fields, so they survive a decode and re-encode round
 * trip.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreamMuteParamAdapter extends ProtoAdapter<StreamMuteMessage> {
  public StreamMuteParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, StreamMuteMessage.class);
  }

  @Override
  public StreamMuteMessage decode(ProtoReader protoReader) throws IOException {
    StreamMuteParamBuilder streamMuteParamBuilder = new StreamMuteParamBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 signals that the message has no more fields. A tag that appears twice simply overwrites
      // the value stored for it earlier.
      if (nextTag == -1) {
        break;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          streamMuteParamBuilder.addUnknownField(nextTag, peekFieldEncoding,
              peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          streamMuteParamBuilder.mute = BOOL.decode(protoReader);
        }
      } else {
        streamMuteParamBuilder.streamId = STRING.decode(protoReader);
      }
    }

    protoReader.endMessage(beginMessage);
    return streamMuteParamBuilder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, StreamMuteMessage streamMuteMessage)
      throws IOException {
    STRING.encodeWithTag(protoWriter, 1, streamMuteMessage.stream_id);
    BOOL.encodeWithTag(protoWriter, 2, streamMuteMessage.mute);
    // Unknown fields go last, after the known tags. encodedSize adds their byte count the same
    // way, so both methods must list the same fields.
    protoWriter.writeBytes(streamMuteMessage.unknownFields());
  }

  @Override
  public int encodedSize(StreamMuteMessage streamMuteMessage) {
    return STRING.encodedSizeWithTag(1, streamMuteMessage.stream_id) + BOOL.encodedSizeWithTag(2,
        streamMuteMessage.mute) + streamMuteMessage.unknownFields().size();
  }

  @Override
  public StreamMuteMessage redact(StreamMuteMessage streamMuteMessage) {
    StreamMuteParamBuilder newBuilder = streamMuteMessage.newBuilder();
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }
}
