/*
 * Holds a decoded protobuf message with optional color, size and alignment fields, which stay null
 * until ADAPTER reads field numbers 1, 2 and 3 into them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ColorSizeConfig extends Message<ColorSizeConfig, ColorSizeConfigBuilder> {
  public static final ProtoAdapter<ColorSizeConfig> ADAPTER = new ColorSizeConfigAdapter();

  public CouponColor color;

  public Size2 size;

  public Integer alignment;

  public ColorSizeConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ColorSizeConfigBuilder newBuilder() {
    return null;
  }
}
