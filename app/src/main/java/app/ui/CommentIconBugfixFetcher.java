/*
 * Fetches tt_comment_icon_bugfix_4070 as an int for CommentIconBugfix's Lazy, and turns any
 * Exception from the provider into 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentIconBugfixFetcher extends Lambda implements Function0 {
   public CommentIconBugfixFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      int value;
      try {
         value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "tt_comment_icon_bugfix_4070", true);
      } catch (Exception e) {
         value = 0;
      }

      // Autoboxed to Integer; readers unbox it through Number.
      return value;
   }
}
