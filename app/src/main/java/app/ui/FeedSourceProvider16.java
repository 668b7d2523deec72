package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory. Each invoke calls ofSource again, and this class stores nothing.
 */
public final class FeedSourceProvider16 extends LambdaBase implements Function0 {

   public FeedSourceProvider16() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return EventKeyFactory.ofSource(16, "Feed");
   }
}
