/*
 * Callback for one swipe attempt: onFailure gets a reason string and onSuccess gets nothing.
 */
package app.ui;

public interface SwipeResultListener {

    void onFailure(String str);

    void onSuccess();
}
