package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditSelectFragment;

/**
 * Relays item selections to the fragment's callback, which is read again on each call.
 */
public final class PlaybookEditSelectForwarder implements PlaybookEditSelectCallback {
	public final PlaybookEditSelectFragment fragment;

	@Override
	public final void onItemSelected(PlaybookEditItem item) {
		PlaybookEditSelectCallback callback = fragment.callback;
		// While the fragment has no callback, selections are dropped.
		if (callback != null) {
			callback.onItemSelected(item);
		}
	}

	public PlaybookEditSelectForwarder(PlaybookEditSelectFragment fragment) {
		this.fragment = fragment;
	}
}
