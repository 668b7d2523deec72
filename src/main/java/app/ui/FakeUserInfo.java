/*
 * Wire protobuf message that holds two Boolean flags and two String values. All are boxed and
 * start null, so an unset flag differs from false and an unset string differs from an empty one.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FakeUserInfo extends Message<FakeUserInfo, FakeUserInfoBuilder> {
   public static final ProtoAdapter<FakeUserInfo> ADAPTER;
   public String fake_nickname;
   public String fake_username;
   public Boolean is_fake_avatar;
   public Boolean is_fake_bio;

   static {
      // The constructor hands this adapter to super, so it must be set before any instance exists.
      ProtoAdapter adapter = new FakeUserInfoAdapter();
      ADAPTER = adapter;
   }

   public FakeUserInfo() {
      super(ADAPTER, ByteString.EMPTY);
      this.is_fake_bio = null;
      this.is_fake_avatar = null;
      this.fake_username = null;
      this.fake_nickname = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public FakeUserInfoBuilder newTypedBuilder() {
      return null;
   }
}
