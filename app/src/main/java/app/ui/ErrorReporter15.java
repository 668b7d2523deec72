/*
 * Singleton ErrorSink that forwards every report to the sink held in the static errorSink field,
 * and drops the report while that field is null.
 */
package app.ui;

public final class ErrorReporter15 implements app.ui.ErrorSink {
   public static final app.ui.ErrorReporter15 INSTANCE = new app.ui.ErrorReporter15();
   public static app.ui.ErrorSink errorSink;

   @Override
   public final void ensureNotReachHere(Throwable error, String labelId) {
      // The field is read once so that the null check and the call use the same sink, even if
      // errorSink is reassigned in between.
      app.ui.ErrorSink sink = errorSink;
      if (sink != null) {
         sink.ensureNotReachHere(error, labelId);
      }
   }
}
