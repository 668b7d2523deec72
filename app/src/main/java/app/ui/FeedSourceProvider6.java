package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory. Each invoke calls ofSource again, and this class stores nothing.
 */
public final class FeedSourceProvider6 extends LambdaBase implements Function0 {

   public FeedSourceProvider6() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return EventKeyFactory.ofSource(6, "Feed");
   }
}
