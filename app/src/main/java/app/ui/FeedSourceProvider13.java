/*
 * Zero-argument function whose invoke calls EventKeyFactory.ofSource with index 13 and label
 * "Feed" and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedSourceProvider13 extends Lambda implements Function0 {

   public FeedSourceProvider13() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return EventKeyFactory.ofSource(13, "Feed");
   }
}
