/*
 * Wire message with a single repeated field, a list of ListItem7 under tag 1. Equality, hashing
 * and text output are built from that list and the unknown fields. The constructor passes the list
 * through ListUtils15.immutableCopyOf, newBuilder passes it through ListUtils15.mutableCopyOf into
 * an ItemListBuilder5, and AvatarDuoInfoAdapter decodes through that builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class AvatarDuoInfo extends Message<AvatarDuoInfo, ItemListBuilder5> {
  public static final ProtoAdapter<AvatarDuoInfo> ADAPTER = new AvatarDuoInfoAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.message.template.proto.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ListItem7> users;

  public AvatarDuoInfo(List<ListItem7> users) {
    this(users, ByteString.EMPTY);
  }

  public AvatarDuoInfo(List<ListItem7> users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.users = ListUtils15.immutableCopyOf("users", users);
  }

  @Override
  public ItemListBuilder5 newBuilder() {
    ItemListBuilder5 builder = new ItemListBuilder5();
    // The unknown fields are added next to the list, so build can carry both into a new message.
    builder.users = ListUtils15.mutableCopyOf("users", this.users);
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof AvatarDuoInfo)) {
      return false;
    } else {
      AvatarDuoInfo o = (AvatarDuoInfo)other;
      // Equal only when both the unknown bytes and the users list match, so two values whose
      // unknown tags differ are not equal.
      return this.unknownFields().equals(o.unknownFields()) && this.users.equals(o.users);
    }
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really comes out as 0 is recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.unknownFields().hashCode();
      result = result * 37 + this.users.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, which gives AvatarDuoInfo{}.
    if (!this.users.isEmpty()) {
      builder.append(", users=");
      builder.append(this.users);
    }

    // Each part starts with ", ", so replacing the first two chars turns the leading separator
    // into the class name; on an empty builder, replace just inserts it.
    StringBuilder result = builder.replace(0, 2, "AvatarDuoInfo{");
    result.append('}');
    return result.toString();
  }
}
