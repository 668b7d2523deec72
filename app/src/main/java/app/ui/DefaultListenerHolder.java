/*
 * A ViewState implementation whose shared INSTANCE is created once, when the class initializes.
 */
package app.ui;

public final class DefaultListenerHolder implements ViewState {

	public static final DefaultListenerHolder INSTANCE;

	static {
		INSTANCE = new DefaultListenerHolder();
	}
}
