/*
 * A shared, stateless ResultCallback61 that drops every result, so INSTANCE can stand wherever a
 * callback is required.
 */
package app.ui;

public final class NoOpResultListener<T> implements ResultCallback61 {
   public static final NoOpResultListener INSTANCE = new NoOpResultListener<>();

   // The result is ignored.
   @Override
   public final void onResult(Object result) {
   }
}
