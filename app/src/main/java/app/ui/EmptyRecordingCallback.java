/*
 * Implements StartStopListener4 with onStart and onStop bodies that do nothing.
 */
package app.ui;

public final class EmptyRecordingCallback implements StartStopListener4 {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
