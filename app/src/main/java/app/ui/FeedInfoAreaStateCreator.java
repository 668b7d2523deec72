package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores its argument and builds a new FeedInfoAreaState from the captured values on each call.
 */
public final class FeedInfoAreaStateCreator extends Lambda implements Function1 {
    public final long animateDuration;
    public final boolean infoVisible;

    public FeedInfoAreaStateCreator(boolean z, long j) {
        super(1);
        this.infoVisible = z;
        this.animateDuration = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new FeedInfoAreaState(this.infoVisible, this.animateDuration);
    }
}
