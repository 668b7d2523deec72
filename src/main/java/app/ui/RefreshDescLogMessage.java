/*
 * Lazily builds a debug message for a finished description refresh. The message holds the
 * presenter's hash, the post id, the shown layout's text and the milliseconds elapsed since
 * startTime, built in a pooled StringBuilder.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RefreshDescLogMessage extends LambdaBase implements Function0 {
    public final VideoDescPresenter descDelegate;
    public final Aweme aweme;
    public final Pair<Layout, Layout> layoutPair;
    public final long startTime;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire().append(descDelegate.hashCode())
                .append(" refreshDescLayoutWithHashTagTruncation [").append(aweme.getAid()).append("] onSuccess: ");
        // Uses the second layout's text when present and otherwise the first, so at least one
        // layout must be non-null.
        Layout textLayout = layoutPair.getSecond();
        if (textLayout == null) {
            textLayout = layoutPair.getFirst();
        }
        // The elapsed time is measured when the message is built, not when logging was requested.
        return StringBuilderPool.release(builder.append((Object) textLayout.getText()).append(", cost: ")
                .append(System.currentTimeMillis() - startTime));
    }

    public RefreshDescLogMessage(VideoDescPresenter presenter, Aweme aweme, Pair<? extends Layout, ? extends Layout> pair, long startTime) {
        super(0);
        descDelegate = presenter;
        this.aweme = aweme;
        layoutPair = (Pair<Layout, Layout>) pair;
        this.startTime = startTime;
    }
}
