/*
 * Two-argument callback that switches between a list and an empty-state screen, based on the list
 * passed as its second argument. An empty list hides the container and recycler. It then shows the
 * status view filled with an icon, title and description. A non-empty list restores the container
 * and recycler and hides the status view. A null list changes nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateListener extends LambdaBase implements Function2 {
	public final LinearLayout container;
	public final CommentRecyclerView recyclerView;
	public final StatusView statusView;
	public final View rootView;

	@Override
	public Object invoke(Object p1, Object p2) {
		// Only the second argument is read; the first is ignored, and a non-List value throws
		// ClassCastException.
		return invoke((List<?>) p2);
	}

	Unit invoke(List<?> items) {
		if (items == null) {
			return Unit.INSTANCE;
		}
		if (items.isEmpty()) {
			// 8 and 0 are Android's View.GONE and View.VISIBLE values.
			ViewUtils2.setViewVisibility(8, container);
			ViewUtils2.setRecyclerVisibility(8, recyclerView);
			ViewUtils2.setStatusVisibility(statusView, 0);
			StatusView status = statusView;

			EmptyStatus emptyStatus = new EmptyStatus();
			int iconResId = R.drawable.mi;
			DrawableBuilder builder = new DrawableBuilder();
			builder.resId = iconResId;
			Drawable icon = builder.build(rootView.getContext());

			// Type, icon, title and description are all set before setStatus, so the view receives
			// a fully filled status in one call.
			emptyStatus.statusType = 2;
			emptyStatus.icon = icon;
			emptyStatus.title = rootView.getResources().getString(R.string.j2j);
			emptyStatus.description = rootView.getResources().getString(R.string.j5c);

			status.setStatus(emptyStatus);
		} else {
			ViewUtils2.setViewVisibility(0, container);
			ViewUtils2.setRecyclerVisibility(0, recyclerView);
			ViewUtils2.setStatusVisibility(statusView, 8);
		}
		return Unit.INSTANCE;
	}

	public EmptyStateListener(LinearLayout container, CommentRecyclerView recyclerView, StatusView statusView,
			View rootView) {
		// Arity 2 matches the Function2 interface this lambda implements.
		super(2);
		this.container = container;
		this.recyclerView = recyclerView;
		this.statusView = statusView;
		this.rootView = rootView;
	}
}
