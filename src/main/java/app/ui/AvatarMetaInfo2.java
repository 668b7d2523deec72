/*
 * Holds four int32 fields of one protocol-buffer message, numbered 1 to 4 in declaration order;
 * each stays null until AvatarMetaInfoAdapter's decode sets it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AvatarMetaInfo2 extends Message<AvatarMetaInfo2, AvatarMetaInfoBuilder> {
   public static final ProtoAdapter<AvatarMetaInfo2> ADAPTER = new AvatarMetaInfoAdapter();

   public Integer avatar_source;

   public Integer avatar_choice;

   public Integer social_avatar_background_tag;

   public Integer social_avatar_expression_tag;

   public final Builder newBuilder() {
      return this.builder();
   }

   public AvatarMetaInfo2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public AvatarMetaInfoBuilder builder() {
      return null;
   }
}
