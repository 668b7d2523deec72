/*
 * Starts a background memory-cleanup job in a shared task scope, tagged with a cleanup reason.
 * Physical-memory events always start one. Java-memory events start one only with codes 8 or 9.
 */
package app.ui;

public final class LowMemoryEventHandler implements MemoryEventListener {
  @Override
  public final void onEvent(MemoryEvent event) {
    if (event != null) {
      LowMemoryType type = event.type;
      if (type != null) {
        switch (type) {
        case LOW_JAVA_MEM: {
          int code = event.code;
          // Other Java codes, null events and LOW_BIZ_MANUAL start nothing.
          if (code != 8 && code != 9) {
            break;
          }

          CoroutineLauncher6.launch$default(
              (TaskScope) GaidProvider.scope.getValue(),
              null,
              null,
              new MixMallLowMemoryJob("clean_when_java_low", null),
              3);
          return;
        }
        case LOW_PHYSICAL_MEM:
          CoroutineLauncher6.launch$default(
              (TaskScope) GaidProvider.scope.getValue(),
              null,
              null,
              new MixMallLowMemoryJob("clean_when_physical_low", null),
              3);
          break;
        default:
          break;
        }

      }
    }
  }
}
