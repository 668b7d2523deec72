/*
 * Dismiss listener that passes a dialog dismissal on to every listener in DmDspDialogFragment's
 * static list, skipping nulls, and then empties that list.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.DmDspDialogFragment;

public final class DmDspDismissListener implements DialogInterface.OnDismissListener {
	public static final DmDspDismissListener INSTANCE = new DmDspDismissListener();

	@Override
	public final void onDismiss(DialogInterface dialog) {
		for (DialogInterface.OnDismissListener listener : DmDspDialogFragment.dismissListeners) {
			if (listener != null) {
				listener.onDismiss(dialog);
			}
		}

		// Clearing after the loop means listeners notified now are not called again on a later
		// dismissal.
		DmDspDialogFragment.dismissListeners.clear();
	}
}
