package app.ui;

/**
 * Single-method callback that receives a card.
 */
public interface MixSearchFrameCallback {
    void onFrame(LynxCard card);
}
