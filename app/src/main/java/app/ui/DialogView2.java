/*
 * Declares a view contract whose single operation shows a dialog.
 */
package app.ui;

public interface DialogView2 {
	void show();
}
