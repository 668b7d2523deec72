/*
 * Source whose subscribe does nothing: it emits no value and no error.
 */
package app.ui;

public final class EmptyResponseSourceA<T> implements ResponseSource {
   public static final EmptyResponseSourceA INSTANCE = new EmptyResponseSourceA<>();

   @Override
   public final void subscribe(ResolveEmitter emitter) {
   }
}
