/*
 * Sizes and decodes CardStyle messages by hand, mapping tag 1 to sku_card_style_type as int32, tag
 * 2 to title_light_text and tag 3 to edit_bundle_quantity_toast as strings.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CardStyleAdapter extends ProtoAdapter<CardStyle> {
  public CardStyleAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CardStyle.class);
  }

  @Override
  public int encodedSize(CardStyle value) {
    // Null fields add zero bytes; for example title_light_text "ab" adds one key byte, one length
    // byte and two data bytes, so 4, and unknownFields is empty for messages built by decode.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.sku_card_style_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title_light_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.edit_bundle_quantity_toast) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CardStyle value) throws IOException {

  }

  @Override
  public CardStyle decode(ProtoReader reader) throws IOException {
    CardStyle message = new CardStyle();
    // The token from beginMessage has to be handed back to endMessage after the loop so the reader
    // closes this length-delimited scope.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.sku_card_style_type = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 2) {
        message.title_light_text = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 3) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Tag 3 is handled by this last branch because every other tag has already been matched or
        // skipped; a repeated tag overwrites the value read earlier.
        message.edit_bundle_quantity_toast = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
