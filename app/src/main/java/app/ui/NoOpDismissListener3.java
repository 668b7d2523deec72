package app.ui;

/**
 * Dismiss listener that does nothing when dismissed.
 */
public final class NoOpDismissListener3 implements StickerDismissListener {
    @Override
    public void onDismiss() {
        // no-op
    }
}
