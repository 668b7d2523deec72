/*
 * Immutable wrapper that carries the payload handed to each interceptor.
 */
package app.ui;

public final class InterceptorInput<T> {
   public final T payload;

   public InterceptorInput(T payload) {
      this.payload = payload;
   }
}
