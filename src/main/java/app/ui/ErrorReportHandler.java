/*
 * Implements a coroutine exception handler whose kind chooses how an uncaught error is reported,
 * while the key given to the constructor places the handler in a coroutine context. Kind 3 records
 * the error to the effect trace, and kinds 4 and 5 log its full stack trace under a fixed tag;
 * handleException dispatches to the matching static body.
 */
package app.ui;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class ErrorReportHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
   // Selects which of the merged handler bodies runs.
   public final int kind;

   public ErrorReportHandler(ContextKey key, int kind) {
      super(key);
      this.kind = kind;
   }

   public ErrorReportHandler(ContextKey key, String name, int kind) {
      super(key);
      this.kind = kind;
   }

   public static final void handleException0(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
   }

   public static final void handleException1(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
   }

   public static final void handleException2(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
      error.getMessage();
   }

   public static final void handleException3(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
      // An EffectException is traced as it is; any other error is wrapped in a new EffectException
      // with code -999 and its message, using an empty string when the message is null so the
      // wrapper always gets non-null text.
      if (error instanceof EffectException) {
         EffectTraceManager.logError(new ErrorState((EffectException)error));
      } else {
         String message = error.getMessage();
         String text;
         if (message == null) {
            text = "";
         } else {
            text = message;
         }

         EffectTraceManager.logError(new ErrorState(new EffectException(-999, text)));
      }
   }

   public static final void handleException4(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
      // Builds "Thread[name], exception: " followed by the full stack trace text from
      // Log.getStackTraceString, then logs it under the SharedAR tag.
      StringBuilder builder = StringBuilderOpt.get().append("Thread[").append(ViewUtils5.currentThread().getName()).append("], exception: ").append(Log.getStackTraceString(error));
      ToolsLog.log("SharedAR", StringBuilderOpt.release(builder));
   }

   public static final void handleException5(ErrorReportHandler handler, CoroutineContext context, Throwable error) {
      // Same stack trace text, prefixed with the failing step's name and logged as an error under
      // the LiveBoardsEffectHelper tag.
      StringBuilder builder = StringBuilderOpt.get().append("sendSeiField failed: ").append(Log.getStackTraceString(error));
      Logger.error("LiveBoardsEffectHelper", StringBuilderOpt.release(builder));
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable error) {
      // Kinds outside 0 to 5 reach the empty default, so the exception is ignored.
      switch(this.kind) {
         case 0:
            handleException0(this, context, error);
            break;
         case 1:
            handleException1(this, context, error);
            break;
         case 2:
            handleException2(this, context, error);
            break;
         case 3:
            handleException3(this, context, error);
            break;
         case 4:
            handleException4(this, context, error);
            break;
         case 5:
            handleException5(this, context, error);
            break;
         default:
      }

   }
}
