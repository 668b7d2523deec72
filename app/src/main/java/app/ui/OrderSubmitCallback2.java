/*
 * Callback contract that reports either a failure message or completion.
 */
package app.ui;

public interface OrderSubmitCallback2 {
    void onFailure(String error);
    void onComplete();
}
