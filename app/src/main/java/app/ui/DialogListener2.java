/*
 * Callback contract with one method for confirming and one for cancelling.
 */
package app.ui;

public interface DialogListener2 {
   void onConfirm();

   void onCancel();
}
