/*
 * Adapts GiftPlayListener callbacks onto a PlayerEventListener20, forwarding each one to the
 * method of the same name. onEvent passes its int, string and flag through unchanged.
 */
package app.ui;

public final class PlayerEventListenerAdapter implements GiftPlayListener {
    public final PlayerEventListener20 listener;

    /**
     * Null is accepted here; each callback then does nothing instead of throwing a
     * NullPointerException.
     */
    public PlayerEventListenerAdapter(PlayerEventListener20 playerEventListener) {
        this.listener = playerEventListener;
    }

    @Override
    public void onEvent(int i, String str, boolean z) {
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onEvent(i, str, z);
        }
    }

    @Override
    public void onRelease() {
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onRelease();
        }
    }

    @Override
    public void onProgress(float f, float f2, float f3, float f4) {
        // The four float values are dropped because the target's onProgress takes no arguments.
        // The target learns that progress happened but not the amounts.
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onProgress();
        }
    }

    @Override
    public void onEnd() {
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onEnd();
        }
    }

    @Override
    public void onStart() {
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onStart();
        }
    }

    @Override
    public void onStop() {
        PlayerEventListener20 playerEventListener = this.listener;
        if (playerEventListener != null) {
            playerEventListener.onStop();
        }
    }
}
