/*
 * Supplies one shared ResetTransition, built when the class is first initialized.
 */
package app.ui;

public final class ResetTransition implements ViewTransition {

	public static final ResetTransition instance;
	static {
		ResetTransition singleton = new ResetTransition();
		instance = singleton;
	}
}
