/*
 * Kotlin one-argument function object that ignores its input and builds a new FeedInfoAreaState
 * from the visibility and duration captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedInfoAreaStateCreator extends Lambda implements Function1 {
    public final long animateDuration;
    public final boolean infoVisible;

    public FeedInfoAreaStateCreator(boolean infoVisible, long animateDuration) {
        super(1);
        this.infoVisible = infoVisible;
        this.animateDuration = animateDuration;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call returns a fresh instance, equal to the earlier ones because the captured
        // values are final.
        return new FeedInfoAreaState(this.infoVisible, this.animateDuration);
    }
}
