/*
 * Builds a DrawerRoomViewHolder row from the gp5 layout. It reads the category key and two event
 * streams from fixed slots of the argument array and passes the owning DrawerViewFactories'
 * config.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowWindowFactory implements ViewHolderFactory2 {
	public FollowWindowFactory(DrawerViewFactories owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gp5, parent, false);

		// Slot 0 is the category key. An empty array or a non-String value gives null.
		String categoryKey = args.length == 0 ? null : ((args[0] instanceof String) ? (String) args[0] : null);

		EventSubject itemSubject;
		// Slot 1 is the item stream and slot 4 the retry stream, each read only if the array is
		// long enough. A length-3 array fills the item stream only.
		if (args.length > 1 && (args[1] instanceof EventSubject)) {
			Object v0 = args[1];
			itemSubject = (v0 instanceof EventSubject) ? (EventSubject) v0 : null;
		} else {
			itemSubject = null;
		}

		EventSubject retryActionStream;
		if (args.length > 4 && (args[4] instanceof EventSubject)) {
			Object v1 = args[4];
			retryActionStream = (v1 instanceof EventSubject) ? (EventSubject) v1 : null;
		} else {
			retryActionStream = null;
		}

		return new DrawerRoomViewHolder(view, categoryKey, itemSubject, retryActionStream, parent, owner.config);
	}

	public final DrawerViewFactories owner;
}
