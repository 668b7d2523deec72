/*
 * Predicate that matches a BoardAddPayload whose contentId equals the captured id; removeBoardItem
 * uses it to purge pending items.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ContentIdMatcher extends LambdaBase implements Function1 {
    public final long contentId;

    public ContentIdMatcher(long contentId) {
        this.contentId = contentId;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((BoardAddPayload) value).contentId == contentId;
    }
}
