/*
 * Dialog button handler for "not now". It dismisses the dialog, then reports a not_now click from
 * settings through EligibleCountHolder.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class NotNowAction implements DialogCallback {
	public static final NotNowAction INSTANCE = new NotNowAction();

	@Override
	public final void onClick(LiveDialog liveDialog) {
		liveDialog.dismiss();
		EligibleCountHolder.report("click", "not_now", "settings");
	}
}
