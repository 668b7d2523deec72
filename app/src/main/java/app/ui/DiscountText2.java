/*
 * Protobuf message with three optional text fields that its adapter's decode fills in; a new
 * instance starts with every field null and no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscountText2 extends Message<DiscountText2, DiscountTextBuilder2> {

  public String discount_text;

  public String threshold_text;

  public String threshold_text_en;

  public static final ProtoAdapter<DiscountText2> ADAPTER = new DiscountTextAdapter2();

  public DiscountText2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // Builders are not supported.
  @Override
  public DiscountTextBuilder2 newBuilder() {
    return null;
  }
}
