/*
 * When a hide transition reports its result, sets the view's alpha back to 1 and then sets the
 * view GONE; the result value is ignored.
 */
package app.ui;

import android.view.View;

public final class HideViewCallback2<T> implements ResultCallback26 {
	public final View view;

	@Override // X.ResultCallback26
	public final void onResult(Object obj) {
		ViewUtils2.setAlpha(this.view, 1.0f);
		ViewUtils2.setVisibility(8, this.view);
	}

	public HideViewCallback2(View view) {
		this.view = view;
	}
}
