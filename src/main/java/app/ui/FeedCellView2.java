/*
 * Interface that joins a feed cell's page, player, surface, lifecycle, observer and refresh roles,
 * and adds methods to bind a video and set listeners.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Video;

public interface FeedCellView2
	extends PageInfo4,
	PlayerView2,
	SurfaceTextureCallback,
	CollectionCallback,
	TimeProvider,
	CellLifecycleListener,
	Observer<ChangeEvent>,
	ViewModelStoreOwner,
	OnRefreshRequestListener {

	/**
	 * Exposes the shared per-Context view caches to implementers and callers as Companion.
	 */
	FeedCellViewCache Companion = FeedCellViewCache.INSTANCE;

	void bindVideo(Video video);

	DataCenter getDataCenter();

	void setAnchorListener(MoreOptionsAnchor moreOptionsAnchor);

	void setTouchListener(View.OnTouchListener onTouchListener);
}
