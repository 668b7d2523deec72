/*
 * Message pairing a string id with an ImageInfo3 image. CartItemAdapter fills both fields in place
 * on decode, and every instance shares the one ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CartItem2 extends Message<CartItem2, CartItemBuilder2> {
  public static final ProtoAdapter<CartItem2> ADAPTER = new CartItemAdapter();
  
  public String cart_item_id;
  
  public ImageInfo3 image;
  
  public CartItem2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CartItemBuilder2 newBuilder() {
    return null;
  }
}
