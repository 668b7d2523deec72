/*
 * Runnable that sends one app-log event to four handlers in a fixed order: scene, producer,
 * forward, then the plain event task. Each handler gets its own SafeRunner.safeRun call. run wraps
 * the work in trace sections and rethrows only the throwables that ThrowableFilter does not
 * ignore.
 */
package app.ui;

public final class AppLogDispatchTask implements Runnable {
  public final String eventName;
  public final FeatureParams params;

  public AppLogDispatchTask(FeatureParams params, String eventName) {
    this.eventName = eventName;
    this.params = params;
  }

  public final void dispatch() {
    SafeRunner.safeRun(new AppLogSceneTask(eventName, params));
    SafeRunner.safeRun(new AppLogProducerTask(eventName, params));
    SafeRunner.safeRun(new AppLogForwardTask(eventName, params));
    // The last task receives only the event name, not the params.
    SafeRunner.safeRun(new AppLogEventTask(eventName));
  }

  @Override
  public final void run() {
    TraceSections.beginSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1");
    try {
      dispatch();
    } catch (Throwable th) {
      if (!ThrowableFilter.isIgnorable(th)) {
        throw th;
      }
    }
    TraceSections.endSection("AppLogFeatureProducerHandler@144b.handAppLogEvent$1");
  }
}
