/*
 * Per-publish retry state: a fixed upload retry count, zero by default, and a mutable counter that
 * HwEncodeFallbackChecker.shouldRetry increments each time it allows a retry.
 */
package app.ui;

public final class PublisherOptContext {
    public int hwSwitchCount;
    public final int publisherRetryCountByUpload;

    public PublisherOptContext() {
        this(0);
    }

    public PublisherOptContext(int publisherRetryCount) {
        this.publisherRetryCountByUpload = publisherRetryCount;
        hwSwitchCount = 0;
    }

    /**
     * A default context after one allowed retry renders as PublisherOptContext(hwSwitchCount=1,
     * publisherRetryCountByUpload=0).
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PublisherOptContext(hwSwitchCount=");
        builder.append(this.hwSwitchCount);
        builder.append(", publisherRetryCountByUpload=");
        builder.append(this.publisherRetryCountByUpload);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
