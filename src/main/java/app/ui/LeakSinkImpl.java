/*
 * Leak event listener that hands each result to LeakReporter.report and swallows any exception,
 * JSON errors included.
 */
package app.ui;

public final class LeakSinkImpl implements EventListener10 {

   public static final LeakSinkImpl INSTANCE = new LeakSinkImpl();

   @Override
   public final void onEvent(int type, String name, boolean leaked) {
      try {
         LeakReporter.INSTANCE.getClass();
         LeakReporter.report(type, name, leaked);
      } catch (Throwable e) {
      }

   }
}
