/*
 * Wraps one retry requester so request sources can share its configuration.
 */
package app.ui;

public final class RetryConfigHolder {
    public final PnsRetryRequester config;

    public RetryConfigHolder(PnsRetryRequester pnsRetryRequester) {
        this.config = pnsRetryRequester;
    }
}
