/*
 * Kotlin Function0 returning a constant string that reports FeedAnchorViewManager's onDestroy;
 * invoke takes no arguments and reads no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedAnchorDestroyedMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new FeedAnchorDestroyedMessage();
    }

    public FeedAnchorDestroyedMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "FeedAnchorViewManager onDestroy";
    }
}
