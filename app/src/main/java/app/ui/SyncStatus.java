/*
 * Wire protobuf message holding a platform name, a nickname and a full-sync flag; its fields start
 * null, and its wire encoding goes through the shared PlatformAccountAdapter instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SyncStatus extends Message<SyncStatus, SyncStatusBuilder> {
  public static final ProtoAdapter<SyncStatus> ADAPTER = new PlatformAccountAdapter();

  public String platform_name;

  public String nickname;

  public Boolean full_synced;

  public SyncStatus() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public SyncStatusBuilder newBuilder() {
    return null;
  }
}
