/*
 * Supplies one shared NoneTransition, built when the class is first initialized.
 */
package app.ui;

public final class NoneTransition implements ViewTransition {

	public static final NoneTransition instance;
	static {
		NoneTransition none = new NoneTransition();
		instance = none;
	}
}
