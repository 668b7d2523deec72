/*
 * Holds one protocol-buffer message as eight mutable public fields, each null until
 * ActionDialogInfoAdapter's decode sets it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionDialogInfo extends Message<ActionDialogInfo, ActionDialogInfoBuilder> {
   public static final ProtoAdapter<ActionDialogInfo> ADAPTER = new ActionDialogInfoAdapter();

   public Integer reason;

   public String text;

   public String link_schema;

   public Integer action;

   public String action_text;

   public String extra;

   public Integer action_redirect_type;

   public Integer judge_result;

   public final Builder newBuilder() {
      return this.builder();
   }

   public ActionDialogInfo() {
      // The message starts with empty unknown-field bytes, and the adapter never replaces them, so
      // they add zero bytes to any size it computes.
      super(ADAPTER, ByteString.EMPTY);
   }

   public ActionDialogInfoBuilder builder() {
      return null;
   }
}
