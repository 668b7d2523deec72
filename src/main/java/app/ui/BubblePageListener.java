/*
 * Dismisses a showing bubble popup as soon as the pager scrolls and notifies the callback. Page
 * selection and scroll-state changes are ignored.
 */
package app.ui;

public final class BubblePageListener implements LiveRoomPageListener {
    public final Popup2 bubble;
    public final BubbleCallback callback;
    public BubblePageListener(final Popup2 bubble, final BubbleCallback callback) {
        super();
        this.bubble = bubble;
        this.callback = callback;
    }
    @Override
    public final void onPageSelected(final int n) {
    }
    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
        // Scroll events arrive many times per swipe, and this check makes only the first one
        // dismiss the bubble and call onDismiss.
        if (this.bubble.isShowing()) {
            this.bubble.dismiss();
            this.callback.onDismiss();
        }
    }
    @Override
    public final void onPageScrollStateChanged(final int n) {
    }
}
