/*
 * Builds, only when invoked, a log line about adding a feed player source from the provider id,
 * the existed flag and the current source count.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddPlayerSourceLog extends Lambda<Object> implements Function0<Object> {
    public final boolean existed;
    public final String providerId;
    public final int sourceSize;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("addFeedPlayerSource providerId: ");
        builder.append(this.providerId);
        builder.append(", existed= ");
        builder.append(this.existed);
        builder.append(", sourceSize= ");
        builder.append(this.sourceSize);
        builder.append(" -> ");
        // The arrow always shows one more than sourceSize, whatever existed holds, so sourceSize 3
        // prints "3 -> 4".
        builder.append(this.sourceSize + 1);
        return StringBuilderUtils.toText(builder);
    }

    public AddPlayerSourceLog(String providerId, boolean existed, int sourceSize) {
        super(0);
        this.providerId = providerId;
        this.existed = existed;
        this.sourceSize = sourceSize;
    }
}
