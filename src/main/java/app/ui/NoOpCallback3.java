/*
 * Implements EmojiPanelCallback with no behaviour. Each of the four getters returns 0, and each of
 * the four notification methods ignores its argument.
 */
package app.ui;

public final class NoOpCallback3 implements EmojiPanelCallback {
    @Override
    public final void onModeChanged(int i) {
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getStatus() {
        return 0;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final void onSeek(int i) {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onTimestamp(long j) {
    }
}
