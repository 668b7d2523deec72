/*
 * Protobuf message with a single nested TemplateText2 under field tag 1, sized and decoded through
 * its static ADAPTER, and created with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonNameWrapper extends Message<ButtonNameWrapper, ButtonNameWrapperBuilder> {
  public TemplateText2 button_name;

  public static final ProtoAdapter<ButtonNameWrapper> ADAPTER = new ButtonNameWrapperAdapter();

  public ButtonNameWrapper() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ButtonNameWrapperBuilder newBuilder() {
    return null;
  }
}
