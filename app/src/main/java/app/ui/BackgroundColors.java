/*
 * Holds one protobuf message with a dark and a light background color string; the shared ADAPTER
 * decodes it and measures its encoded size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BackgroundColors extends Message<BackgroundColors, BackgroundColorsBuilder> {
  public static final ProtoAdapter<BackgroundColors> ADAPTER = new BackgroundColorsAdapter();
  public String bg_color_dark;
  public String bg_color_light;

  public BackgroundColors() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public BackgroundColorsBuilder newBuilder() {
    return null;
  }
}
