/*
 * Wire protobuf message tying a hint message to an input box key, plus an Integer hint type code;
 * InputHintAdapter performs its serialization.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InputHint extends Message<InputHint, InputHintBuilder> {
  public static final ProtoAdapter<InputHint> ADAPTER = new InputHintAdapter();

  public String input_box_key;

  public String hint_message;

  public Integer input_box_hint_type;

  public InputHint() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public InputHintBuilder newBuilder() {
    return null;
  }
}
