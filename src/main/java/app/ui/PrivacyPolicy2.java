/*
 * Wire protobuf message that holds an Integer privacy_policy_type and name_en, link and btn_text
 * strings. All start null, so an unset type is distinct from 0.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PrivacyPolicy2 extends Message<PrivacyPolicy2, PrivacyPolicyBuilder> {
   public static final ProtoAdapter<PrivacyPolicy2> ADAPTER;
   public String btn_text;
   public String link;
   public String name_en;
   public Integer privacy_policy_type;

   static {
      // The constructor passes this adapter to super, so this block must assign it before any
      // instance is built.
      ProtoAdapter adapter = new PrivacyPolicyAdapter();
      ADAPTER = adapter;
   }

   public PrivacyPolicy2() {
      super(ADAPTER, ByteString.EMPTY);
      this.privacy_policy_type = null;
      this.name_en = null;
      this.link = null;
      this.btn_text = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public PrivacyPolicyBuilder newTypedBuilder() {
      return null;
   }
}
