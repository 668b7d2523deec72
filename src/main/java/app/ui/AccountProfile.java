/*
 * Wire protobuf message with an id, a name and a nested ImageSet avatar, all public mutable fields
 * starting null, serialized through the static UserProfileAdapter instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AccountProfile extends Message<AccountProfile, AccountProfileBuilder> {
  public static final ProtoAdapter<AccountProfile> ADAPTER = new UserProfileAdapter();

  public String id;

  public String name;

  public ImageSet avatar;

  public AccountProfile() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public AccountProfileBuilder newBuilder() {
    return null;
  }
}
