/*
 * Single-method callback; FragmentReloadTask implements it to restart a fragment's load.
 */
package app.ui;

public interface FragmentLoadCallback {
    void onFragmentLoad();
}
