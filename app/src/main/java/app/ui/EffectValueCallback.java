/*
 * Callback contract with one method, accept, which receives a single untyped value.
 */
package app.ui;

public interface EffectValueCallback {

    void accept(final Object obj);

}
