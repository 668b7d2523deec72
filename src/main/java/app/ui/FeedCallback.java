/*
 * A callback for one feed outcome: it receives a Throwable on failure or a GuaranteeStateHolder on
 * success.
 */
package app.ui;

public interface FeedCallback {
    void onError(Throwable th);

    void onSuccess(GuaranteeStateHolder guaranteeStateHolder);
}
