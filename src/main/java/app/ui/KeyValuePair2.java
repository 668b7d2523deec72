/*
 * Holds one protobuf message carrying a key string and a value string; the shared ADAPTER decodes
 * it and computes its encoded size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeyValuePair2 extends Message<KeyValuePair2, KeyValuePairBuilder> {
  public static final ProtoAdapter<KeyValuePair2> ADAPTER = new KeyValuePairAdapter2();
  public String key;
  public String value;

  public KeyValuePair2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public KeyValuePairBuilder newBuilder() {
    return null;
  }
}
