/*
 * Callback contract with cancel, complete, error-message and success-data notifications.
 */
package app.ui;

public interface ActionCallbacks4 {
   void onCancel();

   void onComplete();

   void onError(String error);

   void onSuccess(String data);
}
