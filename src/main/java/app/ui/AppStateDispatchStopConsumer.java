/*
 * Consumer that ignores the event it receives and calls dispatchStop on the shared
 * AppStateReporterKid, wrapped in a trace section.
 */
package app.ui;

public final class AppStateDispatchStopConsumer<T> implements Consumer2 {
   public static final AppStateDispatchStopConsumer instance = new AppStateDispatchStopConsumer<>();

   @Override
   public final void accept(Object event) {
         TraceMarker.beginSection("AppStateReporterKid@8ed4.initDispatch$3");
         AppStateReporterKid.instance.dispatchStop();
         TraceMarker.endSection("AppStateReporterKid@8ed4.initDispatch$3");
   }
}
