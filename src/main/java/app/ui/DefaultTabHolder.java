/*
 * Builds a FollowWindowHolderV2 row for a drawer list. It inflates the gp5 layout, picks typed
 * values out of a loosely typed argument array, and passes along the owning DrawerTabProvider's
 * config.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultTabHolder implements ViewHolderFactory2 {
	public DefaultTabHolder(DrawerTabProvider owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gp5, parent, false);

		// Slot 0 holds the category key. An empty array or a non-String value gives null rather
		// than a failed cast.
		String categoryKey = args.length == 0 ? null : ((args[0] instanceof String) ? (String) args[0] : null);

		EventSubject itemSubject;
		// Slot 1 carries the item event stream and slot 4 the retry stream. Each is read only when
		// the array is long enough, so an array of length 2 leaves the retry stream null.
		if (args.length > 1 && (args[1] instanceof EventSubject)) {
			Object v1 = args[1];
			itemSubject = (v1 instanceof EventSubject) ? (EventSubject) v1 : null;
		} else {
			itemSubject = null;
		}

		EventSubject retryActionStream;
		if (args.length > 4 && (args[4] instanceof EventSubject)) {
			Object v4 = args[4];
			retryActionStream = (v4 instanceof EventSubject) ? (EventSubject) v4 : null;
		} else {
			retryActionStream = null;
		}

		return new FollowWindowHolderV2(view, categoryKey, itemSubject, retryActionStream, parent, owner.config);
	}

	public final DrawerTabProvider owner;
}
