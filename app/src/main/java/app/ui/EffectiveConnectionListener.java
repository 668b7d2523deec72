/*
 * Callback that receives the new effective connection type as an integer code.
 */
package app.ui;

public interface EffectiveConnectionListener {
    void onEffectiveConnectionTypeChanged(int i);
}
