/*
 * Sets ExperimentFlag10.CONFIG_CHANGED to true between trace begin and end calls, and is run
 * through one shared INSTANCE.
 */
package app.ui;

public final class MultiScreenConfigRunnable implements Runnable {
   public static final MultiScreenConfigRunnable INSTANCE = new MultiScreenConfigRunnable();

   @Override
   public final void run() {
      TraceLogger.begin("PadLiveRoomMultiScreenFragment@2bea.onConfigurationChanged$1");

      try {
         ExperimentFlag10 flag = ExperimentFlag10.CONFIG_CHANGED;
         Boolean value = Boolean.TRUE;
         flag.setValue(value);
      } catch (Throwable e) {
         // Throwables that ExceptionFilter marks for suppression are swallowed so the run
         // completes. Any other throwable is rethrown to whoever runs this runnable.
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("PadLiveRoomMultiScreenFragment@2bea.onConfigurationChanged$1");
   }
}
