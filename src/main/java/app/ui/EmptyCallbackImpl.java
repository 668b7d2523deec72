/*
 * Implements EmptyCallback5 with share and teardown methods that do nothing.
 */
package app.ui;

public final class EmptyCallbackImpl implements EmptyCallback5 {
	@Override
	public final void deInit() {
	}

	@Override
	public final void onShare(ShareType shareType, UrlBuilder5 urlBuilder5) {
	}
}
