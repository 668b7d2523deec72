/*
 * Callback contract with a cancel notification and a saved notification carrying an index.
 */
package app.ui;

public interface SaveCallback {
   void onCancel();

   void onSaved(int index);
}
