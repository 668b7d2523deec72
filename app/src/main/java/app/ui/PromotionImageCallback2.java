/*
 * Callback with two outcomes, onSuccess or onFail, neither carrying data.
 */
package app.ui;

public interface PromotionImageCallback2 {
    void onSuccess();
    void onFail();
}
