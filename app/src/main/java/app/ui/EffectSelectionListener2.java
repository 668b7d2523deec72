/*
 * Listener that reports a selection change as a single boolean.
 */
package app.ui;

public interface EffectSelectionListener2 extends ComponentMarker {
    void onSelectionChanged(boolean selected);
}
