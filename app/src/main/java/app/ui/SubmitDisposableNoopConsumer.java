/*
 * Singleton consumer that ignores each value it accepts and only opens and closes a trace section
 * around the empty call.
 */
package app.ui;

public final class SubmitDisposableNoopConsumer<T> implements Consumer2 {
   public static final SubmitDisposableNoopConsumer INSTANCE = new SubmitDisposableNoopConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("SubWaveEmotePageViewModel@2b86.submitEmote$1$1$3$disposable$2");
      TraceLogger.end("SubWaveEmotePageViewModel@2b86.submitEmote$1$1$3$disposable$2");
   }
}
