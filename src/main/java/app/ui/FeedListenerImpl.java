/*
 * Forwards feed callbacks to one FeedView given at construction, passing visibility straight
 * through and translating each FeedDisplayType into the matching DisplayType.
 */
package app.ui;

public final class FeedListenerImpl implements FeedListener {
	public final FeedView delegate;

	public FeedListenerImpl(FeedView feedView) {
		this.delegate = feedView;
	}

	@Override
	public final void onVisibilityChanged(boolean z) {
		this.delegate.setVisible(z);
	}

	@Override
	public final void onTypeChanged(FeedDisplayType feedDisplayType) {
		FeedView feedView = this.delegate;
		// Switching on a null type throws NullPointerException before any case runs.
		switch (feedDisplayType) {
			case TEXT:
				feedView.setDisplayType(DisplayType.TEXT);
				break;
			case PHOTO:
				feedView.setDisplayType(DisplayType.PHOTO);
				break;
			case LIVE_PHOTO:
				feedView.setDisplayType(DisplayType.LIVE_PHOTO);
				break;
			default:
				// Reached only by a FeedDisplayType constant with no case above, so adding a
				// constant without a case here makes this throw.
				throw new NoWhenBranchException();
		}
	}
}
