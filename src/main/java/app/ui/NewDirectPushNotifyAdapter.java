/*
 * Reads and writes NewDirectPushNotify in protobuf form: a MessageSendType enum at tag 1, sender
 * and secSender at 2 and 3, conversation id, short id and type at 4 to 6, message type and content
 * at 7 and 8, a string-to-string ext map at 9 and a create time at 10. Decode gathers fields into
 * a NewDirectPushNotifyBuilder, which checks none of them, so an absent tag passes on as null and
 * an absent map as empty. Encode and encodedSize go through the same tags in the same order.
 */
package app.ui;

import com.bytedance.im.core.proto.NewDirectPushNotify;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

/** 新消息直推消息的 ProtoAdapter */
public final class NewDirectPushNotifyAdapter extends ProtoAdapter<NewDirectPushNotify> {
  /**
   * One map adapter shared by decode, encode and encodedSize; a protobuf map is a run of key/value
   * entry records, and each tag 9 record decodes to a map of one entry.
   */
  public final ProtoAdapter<Map<String, String>> valueAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

  public NewDirectPushNotifyAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, NewDirectPushNotify.class);
  }

  @Override
  public NewDirectPushNotify decode(ProtoReader reader) throws IOException {
    NewDirectPushNotifyBuilder builder = new NewDirectPushNotifyBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            builder.sendType = MessageSendType.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            // When MessageSendType.ADAPTER throws EnumConstantNotFoundException, the raw number
            // from e.value is kept as a varint unknown field, so the decode goes on and a later
            // encode writes the number back.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          builder.sender = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 3: {
          builder.secSender = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          builder.conversationId = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 5: {
          builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 6: {
          builder.conversationType = ProtoAdapter.INT32.decode(reader);
          break;
        }
        case 7: {
          builder.messageType = ProtoAdapter.INT32.decode(reader);
          break;
        }
        case 8: {
          builder.content = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 9: {
          // putAll merges each entry into ext, so repeated tag 9 records add up, and a later
          // record with the same key overwrites the earlier value.
          builder.ext.putAll(valueAdapter.decode(reader));
          break;
        }
        case 10: {
          builder.createTime = ProtoAdapter.INT64.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, NewDirectPushNotify value) throws IOException {
    MessageSendType.ADAPTER.encodeWithTag(writer, 1, value.send_type);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sender);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sec_sender);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.conversation_short_id);
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.conversation_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.message_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.content);
    valueAdapter.encodeWithTag(writer, 9, value.ext);
    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.create_time);
    // Unknown fields, including send type numbers the enum does not have, are appended after tag
    // 10.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(NewDirectPushNotify value) {
    // Must match encode tag for tag, because this size becomes the length prefix when the message
    // is nested in another.
    return MessageSendType.ADAPTER.encodedSizeWithTag(1, value.send_type)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.sender)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sec_sender)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.conversation_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(5, value.conversation_short_id)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.conversation_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(7, value.message_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.content)
        + valueAdapter.encodedSizeWithTag(9, value.ext)
        + ProtoAdapter.INT64.encodedSizeWithTag(10, value.create_time)
        + value.unknownFields().size();
  }

}
