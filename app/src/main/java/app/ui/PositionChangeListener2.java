/*
 * Callback receiving a changed position; EffectItemSelectionListener ignores the value -1.
 */
package app.ui;

public interface PositionChangeListener2 {
    void onPositionChanged(int position);
}
