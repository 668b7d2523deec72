/*
 * Wire protobuf message with an Integer offline info type, display text and an action string; each
 * boxed field is null while unset.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OfflineInfo2 extends Message<OfflineInfo2, OfflineInfo2Builder> {
  public static final ProtoAdapter<OfflineInfo2> ADAPTER = new OfflineInfo2Adapter();

  public Integer offline_info_type;

  public String text;

  public String action;

  public OfflineInfo2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public OfflineInfo2Builder newBuilder() {
    return null;
  }
}
