/*
 * Same DelayedHideController construction as the owner-based card factory, but the tab name comes
 * straight from a DrawerConfigHolder. Slot 0 is the category key, and slots 2, 3 and 4 are event
 * streams.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class LiveCardWithConfigFactory implements ViewHolderFactory2 {
	public LiveCardWithConfigFactory(DrawerConfigHolder config) {
		super();
		this.config = config;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		// cfg.tabName is read without a null check, so config must be non-null by the time a
		// holder is created.
		DrawerConfigHolder cfg = config;
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.hps, parent, false);

		String categoryKey = null;
		if (args.length > 0 && (args[0] instanceof String)) {
			Object v0 = args[0];
			categoryKey = (v0 instanceof String) ? (String) v0 : null;
		}

		EventSubject manualControlCallback = null;
		// Each stream slot is used only when the array is longer than its index and holds an
		// EventSubject. A length-3 array fills only slot 2.
		if (args.length > 2 && (args[2] instanceof EventSubject)) {
			Object v1 = args[2];
			manualControlCallback = (v1 instanceof EventSubject) ? (EventSubject) v1 : null;
		}

		EventSubject anchorState = null;
		if (args.length > 3 && (args[3] instanceof EventSubject)) {
			Object v2 = args[3];
			anchorState = (v2 instanceof EventSubject) ? (EventSubject) v2 : null;
		}

		EventSubject retryActionStream = null;
		if (args.length > 4 && (args[4] instanceof EventSubject)) {
			Object v3 = args[4];
			retryActionStream = (v3 instanceof EventSubject) ? (EventSubject) v3 : null;
		}

		return new DelayedHideController(view, categoryKey, manualControlCallback, anchorState, retryActionStream, parent, cfg.tabName);
	}

	public final DrawerConfigHolder config;
}
