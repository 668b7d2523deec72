/*
 * Click listener that ignores every click; INSTANCE is one shared instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener72 implements View.OnClickListener {

	public static final NoOpClickListener72 INSTANCE = new NoOpClickListener72();

	@Override
	public final void onClick(View v) {
	}

}
