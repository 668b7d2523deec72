/*
 * Turns a failed request into a non-dismissible ExchangeResult. It picks an error code based on
 * the throwable's type, copies the charge type and scene, and records the gift entry source in
 * extraParams. The two runnables are wrapped into the result's callback pair.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ExchangeResultFactory {
   public static final ExchangeResult createResult(Throwable error, Runnable primaryAction, Runnable secondaryAction, int chargeType, int chargeScene, String giftEnterFrom) {
      // Stays -1 when the error is neither recognised type, including when it is null.
      int errorCode = -1;
      if (error instanceof ApiServerException) {
         errorCode = ((ApiException4)error).getErrorCode();
      } else if (error instanceof CronetRequestException) {
         errorCode = ((CronetRequestException)error).statusCode;
      }

      ExchangeResult result = new ExchangeResult();
      result.errorCode = errorCode;
      result.isDismissible = false;
      result.chargeType = chargeType;
      result.chargeScene = chargeScene;
      Exception exception;
      // A Throwable that is not an Exception, such as an Error, leaves result.exception null.
      if (error instanceof Exception) {
         exception = (Exception)error;
      } else {
         exception = null;
      }

      result.exception = exception;
      HashMap<String, String> extraParams = new LinkedHashMap<>();
      String enterFrom;
      if (giftEnterFrom != null) {
         enterFrom = giftEnterFrom;
      } else {
         // A null source becomes "", so the "gift_enter_from" key is always present.
         enterFrom = "";
      }

      extraParams.put("gift_enter_from", enterFrom);

      result.extraParams = extraParams;
      // The secondary action is passed first and the primary second, so the order matters when
      // changing either side.
      result.actions = new DualRunnableCallback(secondaryAction, primaryAction);
      return result;
   }
}
