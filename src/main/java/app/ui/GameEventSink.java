package app.ui;

/**
 * A game event listener that also receives round state frames and reports whether the game is
 * running.
 */
public interface GameEventSink extends GameEventListener {

    void onRoundStateChange(SeiFrameInfo roundState);

    boolean isGameRunning();
}
