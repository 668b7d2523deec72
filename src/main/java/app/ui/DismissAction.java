/*
 * Shared dialog button handler that only dismisses the dialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissAction implements DialogCallback {
	public static final DismissAction INSTANCE = new DismissAction();

	@Override
	public final void onClick(LiveDialog liveDialog) {
		liveDialog.dismiss();
	}
}
