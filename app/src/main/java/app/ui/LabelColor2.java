/*
 * Protobuf message with label at tag 1 and color at tag 2, both strings, whose wire conversion is
 * LabelColorAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelColor2 extends Message<LabelColor2, LabelColorBuilder> {
  public static final ProtoAdapter<LabelColor2> ADAPTER = new LabelColorAdapter();

  public String label;

  public String color;

  public LabelColor2() {
    // Created with empty unknown-field bytes.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public LabelColorBuilder newBuilder() {
    return null;
  }
}
