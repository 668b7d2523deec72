/*
 * Callback that receives a view state object together with a new integer state value.
 */
package app.ui;

public interface OnStateChangedListener2 {

    void onStateChanged(final ViewState viewState, final int newViewState);
}
