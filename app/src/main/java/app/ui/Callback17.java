/*
 * Reports an asynchronous result as either a failure message or the typed data.
 */
package app.ui;

public interface Callback17<DATA> {
   void onFailure(String message);

   void onSuccess(DATA data);
}
