/*
 * Holds release details, a long date value and a new-release flag, as a Wire message coded by
 * ReleaseInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ReleaseInfo extends Message<ReleaseInfo, ReleaseInfoBuilder> {
  public static final ProtoAdapter<ReleaseInfo> ADAPTER = new ReleaseInfoAdapter();

  /**
   * Null when absent, in which case the adapter writes nothing for tag 2.
   */
  public Long group_release_date;

  public Boolean is_new_release_song;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public ReleaseInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ReleaseInfoBuilder createBuilder() {
    return null;
  }
}
