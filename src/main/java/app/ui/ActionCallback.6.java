package app.ui;

/**
 * Two outcomes of a user choice. The caller decides which one fires.
 */
public interface ActionCallback {
   void onCancel();

   void onConfirm();
}
