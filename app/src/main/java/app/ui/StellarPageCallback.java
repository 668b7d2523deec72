/*
 * Page callbacks invoked by event dispatch on fetch failure, fetch success and render completion.
 */
package app.ui;

public interface StellarPageCallback{
   void onFetchFail();
   void onFetchSuccess();
   void onRenderCompleted();
}
