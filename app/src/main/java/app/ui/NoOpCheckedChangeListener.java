/*
 * Checked-change listener that ignores every toggle, so attaching its shared INSTANCE lets a
 * button change without side effects.
 */
package app.ui;

import android.widget.CompoundButton;

public final class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public static final NoOpCheckedChangeListener INSTANCE = new NoOpCheckedChangeListener();

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
	}
}
