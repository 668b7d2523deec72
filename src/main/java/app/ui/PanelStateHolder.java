/*
 * Holds a close-event channel and an index state starting at -1; each Observable field is the same
 * object as its partner.
 */
package app.ui;

import kotlin.Unit;

public final class PanelStateHolder {
    public final EventChannel<Unit> closeEvent = new EventChannel<>();
    public final EventChannel<Unit> closeEventObservable = this.closeEvent;
    public final StateHolder9<Integer> currentIndex = new StateHolder9<>(-1);
    public final StateHolder9<Integer> currentIndexObservable = this.currentIndex;
}
