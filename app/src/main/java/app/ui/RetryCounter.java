/*
 * Immutable holder of one retry count; the no-argument constructor sets it to -1.
 */
package app.ui;

public final class RetryCounter implements MarkerInterfaceA {
    public final int retryCount;

    public RetryCounter() {
        this(-1);
    }

    public RetryCounter(int retryCount) {
        this.retryCount = retryCount;
    }
}
