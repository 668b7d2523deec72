/*
 * Subscribing to this source emits neither a result nor an error.
 */
package app.ui;

public final class EmptyResponseSourceB<T> implements ResponseSource {
   public static final EmptyResponseSourceB INSTANCE = new EmptyResponseSourceB<>();

   @Override
   public final void subscribe(ResolveEmitter emitter) {
   }
}
