/*
 * Shared dialog button handler that logs a "click cancel" event and then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelAction implements DialogCallback {
	public static final CancelAction INSTANCE = new CancelAction();

	@Override
	public final void onClick(LiveDialog liveDialog) {
		AnalyticsUtil.logEvent("click cancel");
		liveDialog.dismiss();
	}
}
