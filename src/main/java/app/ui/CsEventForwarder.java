/*
 * Wraps each MediaAvailableInfo in a MediaAvailable payload and dispatches it on sink under
 * csPayloadKey.
 */
package app.ui;

public final class CsEventForwarder implements CsListener {
   public final EventBus12 sink;

   public CsEventForwarder(EventBus12 sink) {
      this.sink = sink;
   }

   @Override
   public final void onCsEvent(MediaAvailableInfo event) {
      MediaAvailable payload = new MediaAvailable(event);
      this.sink.dispatch(PayloadKeys.csPayloadKey, payload);
   }
}
