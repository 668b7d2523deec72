/*
 * Holds the outcome of an exchange or charge attempt: message, several codes, an exception, string
 * extra parameters and a pair of callbacks. Callers set the public fields directly, and every
 * constructor first sets message to empty, extraParams to a new map and fallbackCode to -1.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

@StrategyMarker
public final class ExchangeResult {
   /**
    * Starts true. Callers that need the result to stay on screen must clear it themselves.
    */
   public boolean isDismissible = true;
   public int type;
   public String message;
   public int code;
   public int subType;
   public Exception exception;
   public int chargeType;
   public Map<String, String> extraParams;
   public int errorCode;
   public DualCallback actions;
   public int chargeScene;
   public int fallbackCode;
   public boolean isHandled;
   public int statusCode;

   public ExchangeResult() {
      this.message = "";
      this.extraParams = new HashMap<>();
      this.fallbackCode = -1;
   }

   public ExchangeResult(String message, int code) {
      this.message = "";
      this.extraParams = new HashMap<>();
      this.fallbackCode = -1;
      // This overwrites the empty default, so passing null leaves message null.
      this.message = message;
      this.code = code;
      this.isHandled = false;
   }

   public ExchangeResult(int type, int errorCode, int statusCode, Exception exception, String message, int code, int fallbackCode) {
      this.message = "";
      this.extraParams = new HashMap<>();
      this.fallbackCode = -1;
      this.type = type;
      this.errorCode = errorCode;
      this.statusCode = statusCode;
      // This overrides the -1 default with the argument, so callers wanting "no fallback" must
      // pass -1 explicitly.
      this.fallbackCode = fallbackCode;
      this.exception = exception;
      this.message = message;
      this.code = code;
      this.isHandled = false;
   }
}
