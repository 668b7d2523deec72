/*
 * Debug and error logging helpers that build a message only when the component manager reports
 * logging enabled. The supplier runs after that check, a null message becomes an empty string, and
 * a null tag defaults to Raven.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RavenLog {
  public static final void logDebug(final String tag, final Function0<String> messageSupplier) {
    DeferredValue<ComponentManager> holder = ComponentManager.instanceHolder;
    ComponentManager comp = AppContextHolder.get();

    // When logging is disabled, messageSupplier is never invoked, so the cost of building the
    // message is skipped.
    if (comp.enabled) {
      LogWriter logger = LogWriter.INSTANCE;
      String message = messageSupplier.invoke();
      logger.internalLogBase(message == null ? "" : message, LogLevel.D, tag == null ? "Raven" : tag);
    }
  }

  public static final void logError(final String tag, final Function0<String> messageSupplier) {
    DeferredValue<ComponentManager> holder = ComponentManager.instanceHolder;
    ComponentManager comp = AppContextHolder.get();

    if (comp.enabled) {
      LogWriter logger = LogWriter.INSTANCE;
      String message = messageSupplier.invoke();
      logger.internalLogBase(message == null ? "" : message, LogLevel.E, tag == null ? "Raven" : tag);
    }
  }
}
