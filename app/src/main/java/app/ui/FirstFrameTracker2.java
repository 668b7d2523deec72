/*
 * Pairs a FirstFrameState, fixed at construction, with a startTime field of its own.
 */
package app.ui;

public final class FirstFrameTracker2 {
    public final FirstFrameState state;

    public long startTime;

    public FirstFrameTracker2(FirstFrameState firstFrameState) {
        this.state = firstFrameState;
    }
}
