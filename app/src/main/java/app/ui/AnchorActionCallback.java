/*
 * Callback that shows or hides an anchor and reports its action.
 */
package app.ui;

public interface AnchorActionCallback {
   void hide();

   void onAction();

   void show();
}
