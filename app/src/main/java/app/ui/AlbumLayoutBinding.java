/*
 * Wraps an already-inflated ConstraintLayout so callers can reach it as a RootViewProvider;
 * getRoot returns that same layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AlbumLayoutBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

	public AlbumLayoutBinding(ConstraintLayout layout) {
		rootView = layout;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}
}
