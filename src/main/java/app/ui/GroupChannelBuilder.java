/*
 * Gathers group_channel_id for GroupChannel. A null value never yields a message: checkRequired is
 * called with the field name, and throw null raises NullPointerException.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GroupChannelBuilder extends Message.Builder<GroupChannel, GroupChannelBuilder> {
  public String value;

  @Override
  public final GroupChannel build() {
    String str = this.value;
    if (str != null) {
      return new GroupChannel(this.value, buildUnknownFields());
    }
    ListUtils15.checkRequired(str, "group_channel_id");
    throw null;
  }
}
