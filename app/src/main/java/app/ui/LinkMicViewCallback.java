/*
 * Callback contract for a link-mic view, covering attach, detach and release hooks, touch dispatch
 * with two ints and a view, key changes and a dragging query.
 */
package app.ui;

import android.view.View;

public interface LinkMicViewCallback {
	void onAttach();

	void onDetach();

	void onRelease();

	boolean dispatchTouch(int i, int i2, View view);

	void onKeyChanged(String str);

	boolean isDragging();
}
