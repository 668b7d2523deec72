/*
 * Stateless error consumer that logs each received Throwable under the PagingLoadCallbackImpl tag,
 * between a matching begin and end marker.
 */
package app.ui;

public final class PagingLoadErrorHandler<T> implements Consumer2 {
   public static final PagingLoadErrorHandler INSTANCE = new PagingLoadErrorHandler<>();

   @Override
   public final void accept(Object error) {
      IronMan.begin("PagingLoadCallbackImpl@669e.createObservable$disposable$2");
      Logger.error("PagingLoadCallbackImpl", (Throwable) error);
      IronMan.end("PagingLoadCallbackImpl@669e.createObservable$disposable$2");
   }
}
