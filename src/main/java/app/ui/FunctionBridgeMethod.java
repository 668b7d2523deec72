/*
 * Adapts a two-argument callback into a bridge action handler. The callback receives the data map
 * and a communication context read from the api map. The callback completing, a missing data map
 * or any thrown error each becomes a result object, and errors also go to the reporter.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionBridgeMethod implements ActionHandler7 {
  public final Function2<Map<String, ? extends Object>, SeaPdpCommunicationContext, Unit> function;

  public FunctionBridgeMethod(Function2<? super Map<String, ? extends Object>, ? super SeaPdpCommunicationContext, Unit> function) {
    this.function = (Function2)function;
  }

  @Override
  public Object handle(Map<String, ? extends Object> data, Map<String, ? extends Object> api,
      SeaPdpCommunicationContext context, ResultContinuation<? super SeaPdpActionResult2> continuation) {
    try {
      if(data != null) {
        Function2 fn = function;
        // The passed-in context is discarded. Only a context stored under this key in api is used,
        // and the callback gets null when it is missing or of another type.
        Object contextValue = (api != null ? api.get("__sea_pdp_communication_context") : null);
        if((contextValue instanceof SeaPdpCommunicationContext)) {
          context = (SeaPdpCommunicationContext)contextValue;
        }
        else {
          context = null;
        }
        fn.invoke(data, context);
        return new SeaPdpActionResult2(null, null, null, 7);
      }
      else {
        return new SeaPdpActionResult2(BridgeStatus.GENERAL_FAILURE, "data null", null, 4);
      }
    } catch(Throwable exception) {
      ErrorReporter22.report(exception);
      return new SeaPdpActionResult2(BridgeStatus.GENERAL_FAILURE, "exception", null, 4);
    }
  }
}
