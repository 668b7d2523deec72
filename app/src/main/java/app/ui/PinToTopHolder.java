/*
 * Protobuf message with one optional int32 field, pin_to_top_address, at tag 1, which the static
 * ADAPTER sizes and decodes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PinToTopHolder extends Message<PinToTopHolder, PinToTopHolderBuilder> {
  /**
   * Null until tag 1 is decoded.
   */
  public Integer pin_to_top_address;

  public static final ProtoAdapter<PinToTopHolder> ADAPTER = new PinToTopHolderAdapter();

  public PinToTopHolder() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PinToTopHolderBuilder newBuilder() {
    return null;
  }
}
