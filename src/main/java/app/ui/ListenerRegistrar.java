/*
 * Callback pair: addListener takes an ErrorResult3, and onSuccess takes a SuccessResult3.
 */
package app.ui;

public interface ListenerRegistrar {
    void addListener(ErrorResult3 error);

    void onSuccess(SuccessResult3 success);
}
