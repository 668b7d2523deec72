/*
 * Wire message with four nullable strings, sug_reason, sug_reason_type, sug_icon_uri and
 * sug_icon_type, which SuggestionAdapter decodes and encodes; the constructor binds instances to
 * that adapter with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Suggestion extends Message<Suggestion, SuggestionBuilder> {
   public static final ProtoAdapter<Suggestion> ADAPTER = new SuggestionAdapter();
   public String sug_icon_type;
   public String sug_icon_uri;
   public String sug_reason;
   public String sug_reason_type;

   public Suggestion() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public SuggestionBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
