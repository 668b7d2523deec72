/*
 * An action callback contract that also receives round state frames.
 */
package app.ui;

public interface MatchActionSink extends MatchActionCallback {

    void onRoundStateChange(SeiFrameInfo roundState);
}
