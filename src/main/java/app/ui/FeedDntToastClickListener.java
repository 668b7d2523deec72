/*
 * Opens a caption sheet for a feed item when a toast is clicked. It passes the item, the
 * fragment's context, the host activity, the source and the fixed tag FEED_DNT_TOAST.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedDntToastClickListener implements View.OnClickListener {

	public final Aweme aweme;
	public final Fragment fragment;
	public final HostActivity activity;
	public final String source;

	public FeedDntToastClickListener(Fragment fragment, HostActivity activity, Aweme aweme, String source) {
		this.fragment = fragment;
		this.aweme = aweme;
		this.activity = activity;
		this.source = source;
	}

	@Override
	public final void onClick(View view) {
		Context context = fragment.getContext();
		// A fragment without a context, such as one that is not attached, does nothing on click.
		if (context != null) {
			Aweme currentAweme = aweme;
			CaptionSheetServiceProxy proxy = CaptionSheetServiceProxy.INSTANCE;
			HostActivity hostActivity = activity;
			String currentSource = source;
			proxy.showSheet(currentAweme, context, null, hostActivity, currentSource, "FEED_DNT_TOAST");
		}

	}
}
