/*
 * Result listener that asks the fragment's view model to refresh the album whenever any result
 * arrives. The result value itself is ignored, and nothing happens while the fragment's getContext
 * returns null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumFragment;

public final class AlbumPickerCallback<O> implements ResultListener8 {

	public final LocalServiceAlbumFragment fragment;

	public AlbumPickerCallback(LocalServiceAlbumFragment fragment)  {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Object result) {
		LocalServiceAlbumFragment host = fragment;
		Context context = host.getContext();
		if (context != null) {
			host.getViewModel().refreshAlbum(context);
		}
	}
}
