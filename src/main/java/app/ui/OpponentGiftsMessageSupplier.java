/*
 * Builds a log string prefixing the wrapped opponent-gifts message. The text is produced only when
 * get is called, and each call builds it afresh.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public final class OpponentGiftsMessageSupplier<T> implements LazyProvider {
    public final IMessage message;

    public OpponentGiftsMessageSupplier(IMessage message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LinkMicOpponentGifts: ");
        // Appending an Object uses its string form, so a null message prints as "null".
        newBuilder.append(this.message);
        return StringBuilderUtils.build(newBuilder);
    }
}
