/*
 * Adapts a callback that returns its own outcome into a bridge action handler. The data map and
 * the context found in the api map go to the callback. The outcome's success flag, message and
 * data are then copied into the bridge result. Any thrown error is reported and becomes a generic
 * failure.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class FunctionResultBridgeMethod implements ActionHandler7 {
  public final Function2<Map<String, ? extends Object>, SeaPdpCommunicationContext, SeaPdpActionResult> function;

  public FunctionResultBridgeMethod(Function2<? super Map<String, ? extends Object>, ? super SeaPdpCommunicationContext, SeaPdpActionResult> function) {
    this.function = (Function2)function;
  }

  @Override
  public Object handle(Map<String, ? extends Object> data, Map<String, ? extends Object> api,
      SeaPdpCommunicationContext context, ResultContinuation<? super SeaPdpActionResult2> continuation) {
    try {
      if(data != null) {
        Function2 fn = function;
        Object contextValue = (api != null ? api.get("__sea_pdp_communication_context") : null);
        if((contextValue instanceof SeaPdpCommunicationContext)) {
          context = (SeaPdpCommunicationContext)contextValue;
        }
        else {
          context = null;
        }
        // Success carries only the data, while failure also forwards the callback's message. A
        // null outcome makes the flag read throw, and the catch turns that into the exception
        // failure.
        SeaPdpActionResult result = (SeaPdpActionResult)fn.invoke(data, context);
        if(result.isSuccess) {
          return new SeaPdpActionResult2(BridgeStatus.SUCCESS, null, result.data, 2);
        }
        else {
          return new SeaPdpActionResult2(BridgeStatus.GENERAL_FAILURE, result.message, result.data);
        }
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
