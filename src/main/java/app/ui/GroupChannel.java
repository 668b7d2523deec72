/*
 * Holds one required string, group_channel_id, as an immutable Wire protobuf message, along with
 * any unknown fields from the wire. GroupChannelAdapter, exposed as ADAPTER, reads and writes it,
 * and newBuilder hands the value and the unknown fields to a GroupChannelBuilder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class GroupChannel extends Message<GroupChannel, GroupChannelBuilder> {
  public static final ProtoAdapter<GroupChannel> ADAPTER = new GroupChannelAdapter();
  public static final long serialVersionUID = 0;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
  public final String group_channel_id;

  public GroupChannel(String group_channel_id) {
    this(group_channel_id, ByteString.EMPTY);
  }

  public GroupChannel(String group_channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_channel_id = group_channel_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupChannel)) return false;
    GroupChannel that = (GroupChannel) other;
    // Unknown fields count toward equality, and the id is compared by String.equals, so the
    // comparison is case-sensitive.
    return unknownFields().equals(that.unknownFields()) && group_channel_id.equals(that.group_channel_id);
  }

  @Override
  public int hashCode() {
    // A cached value of zero means the hash has not been computed, so a hash that is really zero
    // is recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + group_channel_id.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", group_channel_id=");
    sb.append(group_channel_id);
    // The first two characters are the leading comma and space, so id abc prints as the label
    // followed by {group_channel_id=abc}.
    sb.replace(0, 2, "FuncParamsX0598a1507434d527{");
    sb.append('}');
    return sb.toString();
  }

  @Override
  public GroupChannelBuilder newBuilder() {
    GroupChannelBuilder builder = new GroupChannelBuilder();
    builder.value = group_channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
