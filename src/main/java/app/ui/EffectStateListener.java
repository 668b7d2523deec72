/*
 * Listener for an effect task: start, finish and each state change that carries an EffectResult2.
 */
package app.ui;

public interface EffectStateListener {
    void onStateChanged(EffectResult2 result);

    void onStart();

    void onFinish();
}
