/*
 * Lazy initializer for MessagePuller's IM core: invoke finds the core holder for the puller's
 * client category and returns its IM core.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxImInitializer extends LambdaBase implements Function0 {
   public final MessagePuller puller;

   public InboxImInitializer(MessagePuller puller) {
      super(0);
      this.puller = puller;
   }

   @Override
   public final Object invoke() {
      return ((ImCoreHolder) ImCoreFactory.get(this.puller.client).getCore()).getImCore();
   }
}
