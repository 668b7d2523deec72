/*
 * Single-method contract that answers whether something is ready.
 */
package app.ui;

public interface EffectReadyCheck {
    boolean isReady();
}
