/*
 * Holds typed references to the children of a permission panel whose root is a ConstraintLayout.
 * Instances come from bind, which resolves every child once so later code can use the fields
 * without further lookups. getRoot returns rootView.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AlbumPermissionBinding implements RootViewProvider {

  public final TuxIconView iconView;
  public final PermissionButton button;
  public final TuxIconView secondaryIconView;
	public final ConstraintLayout rootView;
	public final ConstraintLayout contentView;
  public final TuxTextView titleView;

	/**
	 * The parameter order differs from the field order; bind passes the same layout as both
	 * rootView and contentView.
	 */
	public AlbumPermissionBinding(ConstraintLayout rootView,
			TuxIconView iconView,
			PermissionButton button,
			TuxIconView secondaryIconView,
			ConstraintLayout contentView,
			TuxTextView titleView) {
		this.iconView = iconView;
		this.button = button;
		this.secondaryIconView = secondaryIconView;
		this.rootView = rootView;
		this.contentView = contentView;
		this.titleView = titleView;
	}

	@Override
	public final View getRoot() {
		View root = rootView;
		return root;
	}

	public static AlbumPermissionBinding bind(View root) {
		// id of the child currently looked up, reported if it is missing
		int id = R.id.dqe;
		// The cast is applied to the lookup result, so a child of the wrong type throws
		// ClassCastException rather than the NullPointerException below; a null result passes the
		// cast.
		TuxIconView iconView = (TuxIconView) ChildViewFinder.find(R.id.dqe, root);
		if (iconView != null) {
			id = R.id.ioa;
			PermissionButton button = (PermissionButton) ChildViewFinder.find(R.id.ioa, root);
			if (button != null) {
				id = R.id.m1j;
				TuxIconView secondaryIconView = (TuxIconView) ChildViewFinder.find(R.id.m1j, root);
				if (secondaryIconView != null) {
					// contentView is the root itself cast rather than a child lookup, so a root
					// that is not a ConstraintLayout throws ClassCastException here.
					ConstraintLayout contentView = (ConstraintLayout) root;
					id = R.id.x_7;
					TuxTextView titleView = (TuxTextView) ChildViewFinder.find(R.id.x_7, root);
					if (titleView != null) {
						return new AlbumPermissionBinding(contentView,
								iconView,
								button,
								secondaryIconView,
								contentView,
								titleView);
					}
				}
			}
		}

		// This is reached only if one of the four lookups returned null. id holds the first
		// missing one: a missing m1j child is reported as m1j, and the later x_7 lookup never
		// runs.
		throw new NullPointerException("Missing required view with ID: "
				.concat(root.getResources().getResourceName(id)));
	}
}
