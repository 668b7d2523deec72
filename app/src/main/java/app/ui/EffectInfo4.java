/*
 * A message with two optional 32-bit integer fields, type and effect, serialized by
 * EffectInfoAdapter2 through ADAPTER. Unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EffectInfo4 extends Message<EffectInfo4, EffectInfoBuilder> {
  public static final ProtoAdapter<EffectInfo4> ADAPTER = new EffectInfoAdapter2();
  public Integer effect;
  public Integer type;

  // No builder is provided; always returns null.
  @Override
  public EffectInfoBuilder newBuilder() { return null; }

  public EffectInfo4() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
