/*
 * Single-method callback that hands a CallbackResult to its implementer.
 */
package app.ui;

public interface ResultCallback27<T> {
    void onResult(CallbackResult callbackResult);
}
