/*
 * Forwards low-memory events to a logger as a tag string, "low_java_mem" or "low_physical_mem",
 * chosen by the event's level.
 */
package app.ui;

public final class MemoryPressureReporter implements MemoryEventListener {
    public final MemoryLogger reporter;

    public MemoryPressureReporter(MemoryLogger memoryLogger) {
       reporter = memoryLogger;
    }

    @Override
    public final void onEvent(MemoryEvent event) {
      LowMemoryType level = event.level;
      // A null level, and any level other than these two, logs nothing.
      if (level != null) {
         switch(level) {
         case LOW_JAVA_MEM:
            reporter.log("low_java_mem");
            break;
         case LOW_PHYSICAL_MEM:
            reporter.log("low_physical_mem");
            break;
         default:
            break;
         }
      }

   }
}
