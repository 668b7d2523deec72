/*
 * On dialog dismissal, logs an exit_free_gift_tooltip event whose exit_method parameter is
 * BonusGiftInformationPanel's dismiss constant; the dismissed dialog itself is not inspected.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.comment.gift.BonusGiftInformationPanel;

public final class FreeGiftExitDismissListener implements DialogInterface.OnDismissListener {
	public static final FreeGiftExitDismissListener INSTANCE = new FreeGiftExitDismissListener();

	@Override
	public final void onDismiss(DialogInterface dialog) {
		EventParams3 params = new EventParams3();
		params.putSanitized("exit_method", BonusGiftInformationPanel.EXIT_METHOD_DISMISS);
		EventLogger13.trackEventAll("exit_free_gift_tooltip", params.params);
	}
}
