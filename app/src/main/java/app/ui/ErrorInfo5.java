/*
 * Error value holding a message, a code that starts at -1 and an optional cause whose stack trace
 * becomes the message.
 */
package app.ui;

import android.util.Log;

public final class ErrorInfo5 {
   public Throwable cause;
   public int code;
   public final String message;

   public ErrorInfo5() {
      this("unknown error");
   }

   public ErrorInfo5(String message) {
      this.message = message;
      this.code = -1;
   }

   public ErrorInfo5(Throwable cause) {
      this(Log.getStackTraceString(cause));
      this.cause = cause;
   }
}
