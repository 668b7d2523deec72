/*
 * Wraps ConfigPairs.logger so every message goes out under the fixed tag with the prefix in square
 * brackets before the text; for example, prefix net and message ok become [net] ok. verbose and e
 * both go to log, with e passing its throwable and verbose passing null. d goes to debug and i
 * goes to info.
 */
package app.ui;

public final class PrefixedLogger implements Logger22 {
    public final String prefix;
    public final String tag;

    @Override
    public final void verbose(String s) {
        ConfigPairs.logger.log(this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.prefix).append("] ").append(
                s)), null);
    }

    @Override
    public final void d(String s) {
        ConfigPairs.logger.debug(this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.prefix).append("] ").append(s)));
    }

    @Override
    public final void i(String s) {
        ConfigPairs.logger.info(this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.prefix).append("] ").append(s)));
    }

    public PrefixedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    @Override
    public final void e(String s, Throwable e) {
        ConfigPairs.logger.log(this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(this.prefix).append("] ").append(
                s)), e);
    }
}
