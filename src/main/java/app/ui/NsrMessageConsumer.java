/*
 * Shared stateless consumer that logs each incoming message behind an "[NSR] onMessage: " prefix.
 */
package app.ui;

public final class NsrMessageConsumer<T> implements ErrorConsumer7 {
    public static final NsrMessageConsumer INSTANCE = new NsrMessageConsumer();

    @Override
    public final void accept(Object message) {
        // Messages must be Strings; any other type throws ClassCastException.
        final String messageText = (String) message;
        NsrLogger.log(6, StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("[NSR] onMessage: ").append(messageText)), null);
    }
}
