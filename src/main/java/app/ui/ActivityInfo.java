/*
 * Describes an activity with an id, a name, an icon image, a style, a type and an extra log
 * string, as a Wire message whose ADAPTER is an ActivityInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActivityInfo extends Message<ActivityInfo, ActivityInfoBuilder> {
  public static final ProtoAdapter<ActivityInfo> ADAPTER = new ActivityInfoAdapter();

  public String activity_id;

  public Integer activity_type;

  /**
   * A nested message, coded through ImageInfo.ADAPTER under tag 3.
   */
  public ImageInfo icon;

  public String log_extra;

  public String name;

  public Integer style;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public ActivityInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ActivityInfoBuilder createBuilder() {
    return null;
  }
}
