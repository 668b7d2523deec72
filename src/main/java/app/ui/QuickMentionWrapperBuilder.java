/*
 * Builder type paired with QuickMentionWrapper via the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class QuickMentionWrapperBuilder extends Message.Builder<QuickMentionWrapper, QuickMentionWrapperBuilder> {
   @Override
   public QuickMentionWrapper build() {
      return null;
   }
}
