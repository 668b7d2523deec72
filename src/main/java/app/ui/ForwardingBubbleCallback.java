/*
 * Passes each of the four BubbleCallback3 events on to a delegate and drops the event when the
 * delegate is null, so callers may build this wrapper without a callback.
 */
package app.ui;

public final class ForwardingBubbleCallback implements BubbleCallback3 {
	public final HomeTabBubble bubble;
	public final BubbleCallback3 delegate;

	public ForwardingBubbleCallback(HomeTabBubble bubble, BubbleCallback3 bubbleCallback3) {
		this.bubble = bubble;
		this.delegate = bubbleCallback3;
	}

	@Override
	public final void onAction(PopupResult popupResult) {
		// Every method checks for null in the same way before forwarding.
		BubbleCallback3 bubbleCallback3 = delegate;
		if (bubbleCallback3 != null)
			bubbleCallback3.onAction(popupResult);
	}

	@Override
	public final void onDismiss() {
		BubbleCallback3 bubbleCallback3 = delegate;
		if (bubbleCallback3 != null)
			bubbleCallback3.onDismiss();
	}

	@Override
	public final void onHide() {
		BubbleCallback3 bubbleCallback3 = delegate;
		if (bubbleCallback3 != null)
			bubbleCallback3.onHide();
	}

	@Override
	public final void onShow() {
		BubbleCallback3 bubbleCallback3 = delegate;
		if (bubbleCallback3 != null)
			bubbleCallback3.onShow();
	}
}
