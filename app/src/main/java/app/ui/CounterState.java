/*
 * Mutable per-type tally: fixed type, pending count and shown flag.
 */
package app.ui;

public final class CounterState {
    public final int type;
    public int count = 0;
    public boolean shown = false;

    public CounterState(int type) {
        this.type = type;
    }
}
