/*
 * DialogLauncher-compatible listener whose confirm and cancel callbacks both do nothing.
 */
package app.ui;

public final class NoOpDialogListener implements DialogListener2 {
   @Override
   public void onConfirm() {
   }

   @Override
   public void onCancel() {
   }
}
