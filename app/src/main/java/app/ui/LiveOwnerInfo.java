/*
 * A message that pairs a 64-bit room_id with a live_owner_name string, serialized by
 * LiveOwnerInfoAdapter. Unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LiveOwnerInfo extends Message<LiveOwnerInfo, LiveOwnerInfoBuilder> {
  public static final ProtoAdapter<LiveOwnerInfo> ADAPTER = new LiveOwnerInfoAdapter();
  public String live_owner_name;
  public Long room_id;

  // No builder is provided; always returns null.
  @Override
  public LiveOwnerInfoBuilder newBuilder() { return null; }

  public LiveOwnerInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
