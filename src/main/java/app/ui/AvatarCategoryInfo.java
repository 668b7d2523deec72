/*
 * Pairs an int32 category with a nested AvatarMetaInfo2 message; the fields are null until
 * AvatarCategoryInfoAdapter's decode fills them in.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AvatarCategoryInfo extends Message<AvatarCategoryInfo, AvatarCategoryInfoBuilder> {
   public static final ProtoAdapter<AvatarCategoryInfo> ADAPTER = new AvatarCategoryInfoAdapter();

   public Integer avatar_category;

   public AvatarMetaInfo2 avatar_meta_info;

   public final Builder newBuilder() {
      return this.builder();
   }

   public AvatarCategoryInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public AvatarCategoryInfoBuilder builder() {
      return null;
   }
}
