/*
 * Zero-argument Kotlin function that builds a log line from a source name and an item count only
 * when invoked; for source "scroll" and 5 items it returns "reach bottom finish by scroll, add 5
 * items".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReachBottomLogFunction extends Lambda<String> implements Function0<String> {
    public final int $itemCount;
    public final String $source;

    public ReachBottomLogFunction(String source, int itemCount) {
        super(0);
        this.$source = source;
        this.$itemCount = itemCount;
    }

    @Override
    public final String invoke() {
        // The builder is borrowed from StringBuilderPool, and release returns the finished text.
        StringBuilder stringBuilder = StringBuilderPool.acquire();
        stringBuilder.append("reach bottom finish by ");
        stringBuilder.append(this.$source);
        stringBuilder.append(", add ");
        stringBuilder.append(this.$itemCount);
        stringBuilder.append(" items");
        return StringBuilderPool.release(stringBuilder);
    }
}
