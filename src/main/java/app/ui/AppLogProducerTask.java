/*
 * Runnable that passes one event name and its params to AppLogFeatureDispatcher.dispatch inside a
 * named trace section. A throwable is swallowed when ThrowableFilter marks it ignorable and
 * rethrown otherwise.
 */
package app.ui;

public final class AppLogProducerTask implements Runnable {
  public final String eventName;
  public final FeatureParams params;

  public AppLogProducerTask(String eventName, FeatureParams params) {
    this.eventName = eventName;
    this.params = params;
  }

  @Override
  public final void run() {
    TraceSections.beginSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1$2");
    try {
      AppLogFeatureDispatcher.dispatch(eventName, params);
    } catch (Throwable th) {
      if (!ThrowableFilter.isIgnorable(th)) {
        throw th;
      }
    }
    TraceSections.endSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1$2");
  }
}
