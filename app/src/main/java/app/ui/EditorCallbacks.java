/*
 * Contract for an editor progress surface: title, maximum and progress, visibility, result toasts
 * and a stop notification.
 */
package app.ui;

public interface EditorCallbacks {
   String getTitle();
   void setMax(int max);
   void hide();
   void show();
   void setProgress(int progress);
   void setTitle(String title);
   void showToast(String message, boolean isSuccess);
   void onStop();
}
