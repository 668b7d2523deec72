/*
 * Wire protobuf message pairing a ComponentKeyRef key with a UiTypeTemplate; both are nested
 * messages that stay null until assigned.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeyedUi extends Message<KeyedUi, KeyedUiBuilder> {
  public static final ProtoAdapter<KeyedUi> ADAPTER = new KeyedUiAdapter();

  public ComponentKeyRef key;

  public UiTypeTemplate ui;

  public KeyedUi() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public KeyedUiBuilder newBuilder() {
    return null;
  }
}
