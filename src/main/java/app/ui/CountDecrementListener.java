/*
 * Lowers the shared count in a RecPositionState by each trimmed count, clamping the result at
 * zero.
 */
package app.ui;

public final class CountDecrementListener implements TrimEventListener {
    public final RecPositionState countHolder;

    public CountDecrementListener(RecPositionState recPositionState) {
        this.countHolder = recPositionState;
    }

    @Override
    public final void onTrimmed(TrimEvent k) {
        RecPositionState recPositionState = this.countHolder;
        int count = recPositionState.count - k.count;
        // Example: a count of 3 trimmed by 5 gives -2, which is stored as 0.
        if (count < 0) {
            count = 0;
        }
        recPositionState.count = count;
    }
}
