/*
 * Implements Logger22 by prefixing each message with the tag given at construction and forwarding
 * it to ConfigPairs.logger.
 */
package app.ui;

/**
 * Logs under the fixed tag AIGCAlveVexDelegate with a bracketed prefix; tag "t" and message
 * "shown" give "[t] shown".
 */
public final class AlveVexLogger implements Logger22 {
    /**
     * AlveVexAdapter passes the delegate's last trace id here, so each line it logs names that
     * trace.
     */
    public final String tag;

    public AlveVexLogger(String tag) {
        super();
        this.tag = tag;
    }

    @Override
    public final void d(String message) {
        // Debug and info map to logger.debug and logger.info under the same tag and prefix.
        ConfigPairs.logger.debug("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.tag).append("] ").append(message)));
    }

    @Override
    public final void e(String message, Throwable throwable) {
        // Errors and verbose output both go through logger.log; verbose passes null where e passes
        // the throwable.
        ConfigPairs.logger.log("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.tag).append("] ").append(message)), throwable);
    }

    @Override
    public final void i(String message) {
        ConfigPairs.logger.info("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.tag).append("] ").append(message)));
    }

    @Override
    public final void verbose(String message) {
        ConfigPairs.logger.log("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.tag).append("] ").append(message)), null);
    }
}
