/*
 * Consumer that ignores the event it receives and calls dispatchStart on the shared
 * AppStateReporterKid, wrapped in a trace section.
 */
package app.ui;

public final class AppStateDispatchStartConsumer<T> implements Consumer2 {
   public static final AppStateDispatchStartConsumer instance = new AppStateDispatchStartConsumer<>();

   @Override
   public final void accept(Object event) {
         TraceMarker.beginSection("AppStateReporterKid@8ed4.initDispatch$1");
         AppStateReporterKid.instance.dispatchStart();
         TraceMarker.endSection("AppStateReporterKid@8ed4.initDispatch$1");
   }
}
