/*
 * Receives a step's outcome: onError on failure, onSuccess with a result string.
 */
package app.ui;

public interface LoginStepListener {
   void onError();

   void onSuccess(String result);
}
