/*
 * Lazily formats the pull type, aweme id and request source into one line using a pooled
 * StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RequestLogMessage extends BaseLambda implements Function0 {

    public final FeedRequestParams3 requestState;

    public RequestLogMessage(FeedRequestParams3 requestState) {
        super(0);
        this.requestState = requestState;
    }

    @Override
    public final Object invoke() {
        // For pull type 1, aweme id 123 and source push, the text handed to release reads
        // pull_type=1,aweme_id=123,push.
        return StringBuilderPool.release(StringBuilderPool.obtain()
                .append("pull_type=").append(requestState.pullType)
                .append(",aweme_id=").append(requestState.awemeId)
                .append(',').append(requestState.requestSource));
    }
}
