/*
 * Builder type paired with Suggestion through the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SuggestionBuilder extends Message.Builder<Suggestion, SuggestionBuilder> {
   @Override
   public Suggestion build() {
      return null;
   }
}
