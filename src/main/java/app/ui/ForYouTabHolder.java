/*
 * Creates a SkylightHolder for a DrawerViewFactories-owned list by inflating hp8 and passing on
 * the owner's config.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ForYouTabHolder implements ViewHolderFactory2 {
	public ForYouTabHolder(DrawerViewFactories owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final BaseViewHolder5 createViewHolder(ViewGroup parent, Object[] args) {
		View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.hp8, parent, false);

		EventSubject retryActionStream;
		// Only slot 4 is read, as the retry stream. An array of length 4 or less, or a
		// non-EventSubject value there, yields null.
		if (args.length > 4 && (args[4] instanceof EventSubject)) {
			Object v0 = args[4];
			retryActionStream = (v0 instanceof EventSubject) ? (EventSubject) v0 : null;
		} else {
			retryActionStream = null;
		}

		return new SkylightHolder(view, retryActionStream, owner.config);
	}

	public final DrawerViewFactories owner;
}
