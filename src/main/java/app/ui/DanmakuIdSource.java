/*
 * Source of String values whose subscribe call only stores the emitter it is given, between trace
 * markers, so code holding this object can push ids through that public emitter later.
 */
package app.ui;

public final class DanmakuIdSource implements SubscribeSource<String> {
   public ValueEmitter<String> emitter;

   @Override
   public final void subscribe(ValueEmitter<String> sink) {
      TraceLogger.begin("DanmakuSource$IDSubscribe@1b77.subscribe");
      this.emitter = sink;
      TraceLogger.end("DanmakuSource$IDSubscribe@1b77.subscribe");
   }
}
