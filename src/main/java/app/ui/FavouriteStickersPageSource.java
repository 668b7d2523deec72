/*
 * Page source for the favourite stickers panel. Load-more parks the continuation on the panel and
 * launches FavStickersLoadMoreLambda on the panel's lifecycle scope with the default dispatcher.
 * Refresh does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class FavouriteStickersPageSource extends BasePageSource
{
	public final FavouriteStickersPanel panel;

	public FavouriteStickersPageSource(FavouriteStickersPanel panel, ListConfig3 listConfig3) {
		super(listConfig3);
		this.panel = panel;
	}

	@Override
	public final void onLoadMore(Continuation continuation, Object key) {
		FavouriteStickersPanel favouriteStickersPanel = this.panel;
		// Stored before the launch so it is in place when the coroutine starts; each new load-more
		// overwrites the previous continuation.
		favouriteStickersPanel.loadContinuation = continuation;
		CoroutineScopeFactory6.launch$default(LifecycleOwnerKt.getLifecycleScope(favouriteStickersPanel), Dispatchers2.defaultDispatcher, null, new FavStickersLoadMoreLambda(this.panel, null), 2);
	}

	/**
	 * Refresh never resumes its continuation here.
	 */
	@Override
	public final void onRefresh(Continuation continuation) {}
}
