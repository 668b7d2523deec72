/*
 * Runnable that forwards one event name and its params to the current feature service manager,
 * which is the registered one or the default when none is set. The work runs in a trace section,
 * and throwables the filter does not ignore are rethrown.
 */
package app.ui;

public final class AppLogForwardTask implements Runnable {
  public final String eventName;
  public final FeatureParams params;

  public AppLogForwardTask(String eventName, FeatureParams params) {
    this.eventName = eventName;
    this.params = params;
  }

  @Override
  public final void run() {
    TraceSections.beginSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1$3");
    try {
      FeatureServiceHolder.getFeatureServiceManager().handleAppLogEvent(eventName, params);
    } catch (Throwable th) {
      if (!ThrowableFilter.isIgnorable(th)) {
        throw th;
      }
    }
    TraceSections.endSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1$3");
  }
}
