/*
 * Shared click listener that ignores every click; reuse INSTANCE instead of creating new objects.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener27 implements View.OnClickListener {
	public static final NoOpClickListener27 INSTANCE = new NoOpClickListener27();

	@Override
	public final void onClick(View view) {
	}
}
