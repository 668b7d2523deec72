/*
 * Groups three link strings and a nested LinkData2 store link into one protocol-buffer message,
 * with every field null until it is set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeepLinkInfo extends Message<DeepLinkInfo, DeepLinkInfoBuilder> {
   public static final ProtoAdapter<DeepLinkInfo> ADAPTER = new DeepLinkInfoAdapter();

   public String deep_link;

   public String app_link;

   public LinkData2 store_link;

   public String download_link;

   public final Builder newBuilder() {
      return this.builder();
   }

   public DeepLinkInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public DeepLinkInfoBuilder builder() {
      return null;
   }
}
