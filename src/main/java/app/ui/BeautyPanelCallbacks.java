/*
 * Progress callback base whose reset, state-change and start hooks do nothing; onReset cannot be
 * overridden.
 */
package app.ui;

public class BeautyPanelCallbacks implements ProgressCallback15 {

    @Override
    public final void onReset() {
    }

    @Override
    public void onStateChanged(int value) {
    }

    @Override
    public void onStart() {
    }
}
