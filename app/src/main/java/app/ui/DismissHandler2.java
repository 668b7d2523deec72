/*
 * The same close and dismiss callback pair as CountdownDialog, as a separate type.
 */
package app.ui;

public interface DismissHandler2 {
	void close();

	void onDismiss();
}
