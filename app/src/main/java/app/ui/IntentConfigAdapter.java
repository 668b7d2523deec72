/*
 * Serializes IntentConfig. decode creates an empty message and assigns each recognized tag to its
 * field: tag 1 is a bool and tags 2 to 7 are int32. encode writes the fields back in tag order,
 * followed by the message's unknown-field bytes, and encodedSize adds up the same parts. The tag
 * numbers in decode, encode and encodedSize must stay in step, or a round trip would move a value
 * into the wrong field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IntentConfigAdapter extends ProtoAdapter<IntentConfig> {
  public IntentConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, IntentConfig.class);
  }

  @Override
  public IntentConfig decode(ProtoReader reader) throws IOException {
    IntentConfig message = new IntentConfig();
    // endMessage must receive the token from beginMessage so the reader returns to the enclosing
    // message's limit.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag overwrites the earlier value, so the last occurrence wins, as protobuf
        // specifies for singular fields.
        case 1: message.enable = ProtoAdapter.BOOL.decode(reader); break;
        case 2: message.find_similar_intent_type = ProtoAdapter.INT32.decode(reader); break;
        case 3: message.ask_tako_intent_type = ProtoAdapter.INT32.decode(reader); break;
        case 4: message.related_videos_intent_type = ProtoAdapter.INT32.decode(reader); break;
        case 5: message.long_press_panel_type = ProtoAdapter.INT32.decode(reader); break;
        case 6: message.title_smart_search_panel_type = ProtoAdapter.INT32.decode(reader); break;
        case 7: message.ai_overview_intent_type = ProtoAdapter.INT32.decode(reader); break;
        // Skipped fields are not kept, so a decode-then-encode round trip drops every tag other
        // than 1 to 7.
        default: {
          // Unknown fields are read and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, IntentConfig value) throws IOException {
    // encodeWithTag skips null fields, so a message with every field null and no unknown bytes
    // encodes to zero bytes.
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.find_similar_intent_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ask_tako_intent_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.related_videos_intent_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.long_press_panel_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.title_smart_search_panel_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.ai_overview_intent_type);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(IntentConfig value) {
    // Example: enable = true and find_similar_intent_type = 3 give 2 + 2 = 4 bytes, each field
    // being a one-byte key plus a one-byte varint.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.find_similar_intent_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ask_tako_intent_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.related_videos_intent_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(5, value.long_press_panel_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.title_smart_search_panel_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(7, value.ai_overview_intent_type)
        + value.unknownFields().size();
  }
}
