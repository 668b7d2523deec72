/*
 * Adapts CertLogger calls to ProcessEventReporter under the fixed process name init, ignoring the
 * passed-in rule context and response strings.
 */
package app.ui;

public final class InitProcessLogger implements CertLogger {
   @Override
   public final void start(String ruleContext) {
      ProcessEventReporter.INSTANCE.start("init");
   }

   @Override
   public final void fail(String response, Throwable throwable) {
      ProcessEventReporter.INSTANCE.fail("init", throwable);
   }

   @Override
   public final void end(long duration, String ruleContext) {
      ProcessEventReporter.INSTANCE.end(duration, "init");
   }
}
