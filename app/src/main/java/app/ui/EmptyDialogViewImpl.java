/*
 * Implements DialogView2 with a show method whose body is empty.
 */
package app.ui;

public final class EmptyDialogViewImpl implements DialogView2 {
	@Override
	public final void show() {
	}
}
