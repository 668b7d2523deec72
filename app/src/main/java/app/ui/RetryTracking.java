/*
 * Mutable pair of retry counters for token upload and order query, with value-based equality and a
 * text form built from a pooled builder.
 */
package app.ui;

public final class RetryTracking {
    public int queryOrderRetryCount = 0;
    public int uploadTokenRetryCount = 0;

    /**
     * The int argument is not stored, so both counters start at zero whatever is passed.
     */
    public RetryTracking(int i) {
    }

    public RetryTracking() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryTracking)) {
            return false;
        }
        RetryTracking retryTracking = (RetryTracking) obj;
        return this.uploadTokenRetryCount == retryTracking.uploadTokenRetryCount && this.queryOrderRetryCount == retryTracking.queryOrderRetryCount;
    }

    @Override
    public int hashCode() {
        // Example: an upload count of 2 and a query count of 1 give 2*31+1 = 63; objects that are
        // equal always hash alike because both methods read the same two fields.
        return (this.uploadTokenRetryCount * 31) + this.queryOrderRetryCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("RetryTracking(uploadTokenRetryCount=");
        sb.append(this.uploadTokenRetryCount);
        sb.append(", queryOrderRetryCount=");
        sb.append(this.queryOrderRetryCount);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
