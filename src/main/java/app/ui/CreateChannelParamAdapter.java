/*
 * Reads and writes CreateChannelParam2 in protobuf form. decode walks the tags of one message into
 * a CreateChannelParamBuilder and finishes with build, so input missing any required field fails
 * there. encode writes tags 1 to 5 in order and then the unknown bytes, and encodedSize must add
 * up the same pieces. redact returns a copy with unknown fields dropped and the nested biz_params
 * redacted.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateChannelParamAdapter extends ProtoAdapter<CreateChannelParam2> {
  public CreateChannelParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CreateChannelParam2.class);
  }

  @Override
  public CreateChannelParam2 decode(ProtoReader protoReader) throws IOException {
    CreateChannelParamBuilder createChannelParamBuilder = new CreateChannelParamBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 ends the message. Every other tag lands in exactly one branch, and a tag seen twice
      // keeps its later value.
      if (nextTag == -1) {
        break;
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 4) {
              if (nextTag != 5) {
                // Unrecognised tags are read with the adapter that matches their wire encoding and
                // stored as unknown fields, so encode writes them back out.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                createChannelParamBuilder.addUnknownField(nextTag, peekFieldEncoding,
                    peekFieldEncoding.rawProtoAdapter().decode(protoReader));
              } else {
                try {
                  createChannelParamBuilder.linkArchType = ArchType.ADAPTER.decode(protoReader);
                } catch (EnumConstantNotFoundException e) {
                  // An enum number with no ArchType constant is kept as a varint unknown field
                  // under tag 5 instead of failing here. linkArchType stays null, so build then
                  // reports link_arch_type missing unless a later tag 5 with a known value
                  // follows.
                  createChannelParamBuilder.addUnknownField(nextTag, FieldEncoding.VARINT,
                      (long) e.value);
                }
              }
            } else {
              createChannelParamBuilder.bizParams =
                  LinkMicMultiLiveBizCreateChannelParams2.ADAPTER.decode(protoReader);
            }
          } else {
            createChannelParamBuilder.layoutId = STRING.decode(protoReader);
          }
        } else {
          createChannelParamBuilder.maxPosition = INT64.decode(protoReader);
        }
      } else {
        createChannelParamBuilder.invokeId = STRING.decode(protoReader);
      }
    }

    protoReader.endMessage(beginMessage);
    return createChannelParamBuilder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, CreateChannelParam2 createChannelParam2)
      throws IOException {
    ProtoAdapter<String> protoAdapter = STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, createChannelParam2.invoke_id);
    INT64.encodeWithTag(protoWriter, 2, createChannelParam2.max_position);
    protoAdapter.encodeWithTag(protoWriter, 3, createChannelParam2.layout_id);
    // biz_params may be null. Wire's encodeWithTag writes nothing for a null value, and
    // encodedSizeWithTag counts zero for it.
    LinkMicMultiLiveBizCreateChannelParams2.ADAPTER.encodeWithTag(protoWriter, 4,
        createChannelParam2.biz_params);
    ArchType.ADAPTER.encodeWithTag(protoWriter, 5, createChannelParam2.link_arch_type);
    protoWriter.writeBytes(createChannelParam2.unknownFields());
  }

  @Override
  public int encodedSize(CreateChannelParam2 createChannelParam2) {
    ProtoAdapter<String> protoAdapter = STRING;
    return protoAdapter.encodedSizeWithTag(1, createChannelParam2.invoke_id)
        + INT64.encodedSizeWithTag(2, createChannelParam2.max_position) + protoAdapter.encodedSizeWithTag(
        3, createChannelParam2.layout_id)
        + LinkMicMultiLiveBizCreateChannelParams2.ADAPTER.encodedSizeWithTag(4,
            createChannelParam2.biz_params) + ArchType.ADAPTER.encodedSizeWithTag(5,
            createChannelParam2.link_arch_type) + createChannelParam2.unknownFields().size();
  }

  @Override
  public CreateChannelParam2 redact(CreateChannelParam2 createChannelParam2) {
    CreateChannelParamBuilder newBuilder = createChannelParam2.newBuilder();
    LinkMicMultiLiveBizCreateChannelParams2 linkMicMultiLiveBizCreateChannelParams2 = newBuilder.bizParams;
    // Redacted only when present, since the field is optional.
    if (linkMicMultiLiveBizCreateChannelParams2 != null) {
      newBuilder.bizParams =
          LinkMicMultiLiveBizCreateChannelParams2.ADAPTER.redact(linkMicMultiLiveBizCreateChannelParams2);
    }
    // Because unknown fields are dropped, the redacted copy is not equal to its input whenever the
    // input carried any.
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }
}
