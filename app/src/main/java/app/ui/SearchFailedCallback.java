/*
 * Single-method callback interface with no arguments; implementers react inside onFailed.
 */
package app.ui;

public interface SearchFailedCallback {

    void onFailed();
}
