/*
 * Builds a DelayedHideController row from the hps layout. It reads a category key and three event
 * streams from fixed slots of the argument array, and the tab name from the owner's config.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class LiveCardFactory implements ViewHolderFactory2 {
	public LiveCardFactory(DrawerViewFactories owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.hps, parent, false);

		// Slot 0 is the category key. An empty array or a non-String value gives null.
		String categoryKey = args.length == 0 ? null : ((args[0] instanceof String) ? (String) args[0] : null);

		EventSubject manualControlCallback;
		// Slots 2, 3 and 4 each need an array longer than their index and an EventSubject value. A
		// length-4 array fills slots 2 and 3 and leaves the retry stream null.
		if (args.length > 2 && (args[2] instanceof EventSubject)) {
			Object v1 = args[2];
			manualControlCallback = (v1 instanceof EventSubject) ? (EventSubject) v1 : null;
		} else {
			manualControlCallback = null;
		}

		EventSubject anchorState;
		if (args.length > 3 && (args[3] instanceof EventSubject)) {
			Object v2 = args[3];
			anchorState = (v2 instanceof EventSubject) ? (EventSubject) v2 : null;
		} else {
			anchorState = null;
		}

		EventSubject retryActionStream;
		if (args.length > 4 && (args[4] instanceof EventSubject)) {
			Object v3 = args[4];
			retryActionStream = (v3 instanceof EventSubject) ? (EventSubject) v3 : null;
		} else {
			retryActionStream = null;
		}

		// A null owner config passes a null tab name instead of failing.
		CategoryInfo3 cfg = owner.config;

		return new DelayedHideController(view, categoryKey, manualControlCallback, anchorState, retryActionStream, parent, cfg != null ? cfg.tabName : null);
	}

	public final DrawerViewFactories owner;
}
