/*
 * Callback interface that receives performance bundles, several kinds of events, and hide and
 * session notices; through PerfReporter4 it also exposes the sample cache and the sample key.
 */
package app.ui;

public interface PerfEventSink extends PerfReporter4 {
  void onBundleAdded(StringMapBundle bundle);

  void onBundleReported(StringMapBundle bundle);

  void onEventAdded(PerfEventDefault event);

  @StrategyMarker
  void onErrorReported(PerfErrorEvent event);

  void onHide(int type);

  void onNamedEvent(String name, PerfEventWithName event);

  void onNamedLinkEvent(String name, StringMapBundle bundle);

  void onSessionEvent(ApiErrorException2 error);

  void onSimpleEvent(SimplePerfEvent event);

  void onMappedEvent(MappedPerfEvent event);
}
