/*
 * Turns an API response's error code and message into the text shown to the user. A missing
 * response, or a null or negative code, yields a generic localized error; otherwise the server
 * message is used as it is.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ErrorMessageUtil {

   /** Build a user-facing error message from an API response. */
   public static final String getErrorMessage(ApiResponse2 response) {
      Integer errorCode = null;
      String errorMsg = null;
      if (response != null) {
         errorCode = response.errorCode;
         errorMsg = response.errorMessage;
      }
      return buildErrorMessage(errorCode, errorMsg);
   }

   /** Core logic: translate error code/msg into display string. */
   public static final String buildErrorMessage(Integer code, String msg) {
      // Example: code -1 or null gives the R.string.lg1 text, or the English fallback when no app
      // context is set. Code 0 with a null message gives an empty string.
      if (code == null || code.intValue() < 0) {
         List<AccountListener2> listeners = BindServiceProvider.listeners;
         Context context = ServiceLocator32.appContext;
         return (context == null) ? "Sorry, error occurred" : context.getString(R.string.lg1);
      }
      return (msg == null) ? "" : msg;
   }
}
