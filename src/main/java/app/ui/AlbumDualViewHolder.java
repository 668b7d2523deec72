/*
 * Holds two AlbumListView instances; getRoot reports only the first as the root, and the second is
 * reachable only through its field.
 */
package app.ui;

import android.view.View;

public final class AlbumDualViewHolder implements RootViewProvider {

	public final AlbumListView firstView;
	public final AlbumListView secondView;

	public AlbumDualViewHolder(AlbumListView first, AlbumListView second)  {
		firstView = first;
		secondView = second;
	}

	@Override
	public final View getRoot() {
		AlbumListView root = firstView;
		return root;
	}
}
