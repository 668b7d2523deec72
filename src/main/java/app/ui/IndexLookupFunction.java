/*
 * Returns the position of the boxed aweme id in the holder's list source, or a fixed fallback
 * index when the lookup throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IndexLookupFunction extends Lambda implements Function0 {
    public final ValueBox<String> awemeId;
    public final int fallbackIndex;
    public final AwemeListHolder holder;

    public IndexLookupFunction(AwemeListHolder awemeListHolder, ValueBox awemeId, int fallbackIndex) {
        this.holder = awemeListHolder;
        this.awemeId = awemeId;
        this.fallbackIndex = fallbackIndex;
        super(0);
    }

    @Override
    public final Object invoke() {
        Integer result;
        // The id is read from the box at invoke time, so later changes to the box are seen; any
        // Exception, including a NullPointerException from a missing source, yields fallbackIndex,
        // while a normal return from indexOfAwemeId is passed through unchanged.
        try {
            result = this.holder.source.indexOfAwemeId(this.awemeId.element);
        } catch (Exception e) {
            result = this.fallbackIndex;
        }
        return result;
    }
}
