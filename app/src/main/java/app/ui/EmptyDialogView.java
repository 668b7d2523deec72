/*
 * Implements ShareDialog with loading and show methods that do nothing when called.
 */
package app.ui;

public final class EmptyDialogView implements ShareDialog {
	@Override
	public final void setLoading(boolean loading) {
	}

	@Override
	public final void show() {
	}
}
