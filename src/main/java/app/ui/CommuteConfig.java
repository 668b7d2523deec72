/*
 * Protobuf message with one string, supported_commute_type at tag 1, and a repeated string
 * package_name at tag 2, handled by CommuteConfigAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CommuteConfig extends Message<CommuteConfig, CommuteConfigBuilder> {
  public static final ProtoAdapter<CommuteConfig> ADAPTER = new CommuteConfigAdapter();

  public String supported_commute_type;

  /**
   * Starts as a list from MessageLists.newMutableList. decode calls add on it for each tag-2
   * entry, so it must accept additions.
   */
  public List<String> package_name = MessageLists.newMutableList();

  public CommuteConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public CommuteConfigBuilder newBuilder() {
    return null;
  }
}
