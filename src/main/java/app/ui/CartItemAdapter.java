/*
 * Reads CartItem2 from protobuf bytes, taking the id string from tag 1 and the nested ImageInfo3
 * from tag 2. encodedSize counts both tags plus the unknown-field bytes. decode fills a fresh
 * CartItem2 directly, between beginMessage and endMessage.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CartItemAdapter extends ProtoAdapter<CartItem2> {
  public CartItemAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CartItem2.class);
  }
  
  public int encodedSize(CartItem2 value) {
    // Null fields add nothing. A 4-character id costs 1 key byte + 1 length byte + 4 = 6 bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cart_item_id) +
        ImageInfo3.ADAPTER.encodedSizeWithTag(2, value.image) +
        value.unknownFields().size();
  }
  
  public void encode(ProtoWriter writer, CartItem2 value) throws IOException {
    // Writes nothing.
  }
  
  public CartItem2 decode(ProtoReader reader) throws IOException {
    CartItem2 message = new CartItem2();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          message.cart_item_id = ProtoAdapter.STRING.decode(reader);
          continue;
        case 2:
          // The nested image is decoded by its own adapter. If the tag appears again, the later
          // image replaces the earlier one.
          message.image = ImageInfo3.ADAPTER.decode(reader);
          continue;
      } 
      // Unknown fields are skipped, not kept.
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      fieldEncoding.rawProtoAdapter().decode(reader);
    } 
    reader.endMessage(token);
    return message;
  }
}
