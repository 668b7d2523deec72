/*
 * Converts FinishChannelParam to and from protobuf bytes. decode reads tags into a
 * FinishChannelParamBuilder and builds at the end, so missing required fields fail only after the
 * whole message is read. encode writes tags 1 to 3 in order followed by the unknown bytes, and
 * encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FinishChannelParamAdapter extends ProtoAdapter<FinishChannelParam> {
  public FinishChannelParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FinishChannelParam.class);
  }

  @Override
  public FinishChannelParam decode(ProtoReader protoReader) throws IOException {
    FinishChannelParamBuilder finishChannelParamBuilder = new FinishChannelParamBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            finishChannelParamBuilder.addUnknownField(nextTag, peekFieldEncoding,
                peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            // Enum numbers unknown to ArchType are stored as varint unknown fields under tag 3,
            // leaving linkArchType null. build then fails unless a later tag 3 carries a known
            // value.
            try {
              finishChannelParamBuilder.linkArchType = ArchType.ADAPTER.decode(protoReader);
            } catch (EnumConstantNotFoundException e) {
              finishChannelParamBuilder.addUnknownField(nextTag, FieldEncoding.VARINT,
                  (long) e.value);
            }
          }
        } else {
          // finish_reason is handled the same way. An unmatched number is kept as an unknown field
          // under tag 2, and the field stays null.
          try {
            finishChannelParamBuilder.finishReason =
                LinkMicFinishChannelReason.ADAPTER.decode(protoReader);
          } catch (EnumConstantNotFoundException e2) {
            finishChannelParamBuilder.addUnknownField(nextTag, FieldEncoding.VARINT,
                (long) e2.value);
          }
        }
      } else {
        finishChannelParamBuilder.invokeId = STRING.decode(protoReader);
      }
    }

    protoReader.endMessage(beginMessage);
    return finishChannelParamBuilder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, FinishChannelParam finishChannelParam)
      throws IOException {
    STRING.encodeWithTag(protoWriter, 1, finishChannelParam.invoke_id);
    LinkMicFinishChannelReason.ADAPTER.encodeWithTag(protoWriter, 2,
        finishChannelParam.finish_reason);
    ArchType.ADAPTER.encodeWithTag(protoWriter, 3, finishChannelParam.link_arch_type);
    // Unknown fields, including any preserved enum numbers, go out after the known tags, so
    // re-encoding keeps them.
    protoWriter.writeBytes(finishChannelParam.unknownFields());
  }

  @Override
  public int encodedSize(FinishChannelParam finishChannelParam) {
    return STRING.encodedSizeWithTag(1, finishChannelParam.invoke_id)
        + LinkMicFinishChannelReason.ADAPTER.encodedSizeWithTag(2,
            finishChannelParam.finish_reason) + ArchType.ADAPTER.encodedSizeWithTag(3,
            finishChannelParam.link_arch_type) + finishChannelParam.unknownFields().size();
  }

  @Override
  public FinishChannelParam redact(FinishChannelParam finishChannelParam) {
    // The copy keeps all three required fields, so build succeeds; only the unknown fields are
    // removed.
    FinishChannelParamBuilder newBuilder = finishChannelParam.newBuilder();
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }
}
