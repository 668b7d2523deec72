/*
 * Runnable that invokes a stored callback with its MessageRuntime2, wrapped in named trace begin
 * and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClientCallbackTask implements Runnable {
   public final Function1<MessageRuntime2, Unit> callback;
   public final MessageRuntime2 messageRuntime;

   public ClientCallbackTask(MessageRuntime2 messageRuntime, Function1 callback) {
      this.callback = callback;
      this.messageRuntime = messageRuntime;
   }

   @Override
   public final void run() {
      TraceLogger.begin("IClientWrapperBridge@3365.callbackClientMainThread$1");

      try {
         this.callback.invoke(this.messageRuntime);
      } catch (Throwable e) {
         // Throwables that ExceptionFilter.isIgnorable accepts are swallowed so the trace still
         // ends; any other is rethrown, which skips the end marker below.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("IClientWrapperBridge@3365.callbackClientMainThread$1");
   }
}
