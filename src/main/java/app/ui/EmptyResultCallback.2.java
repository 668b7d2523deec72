package app.ui;

/**
 * No-op callback. handleResult and onError are final, so only onSuccess can be overridden.
 */
public class EmptyResultCallback<T> implements ResultHandlingCallback<T> {
   @Override
   public final void handleResult(T data, ApiError error) {
   }

   @Override
   public final void onError(ApiError error) {
   }

   @Override
   public void onSuccess(T data) {
   }
}
