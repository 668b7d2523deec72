/*
 * Builds the log message for a description layout refresh only when invoke runs. It reads the
 * item's id, the forTrans flag and two timestamps, all captured when the object is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescLayoutRefreshLogger extends Lambda implements Function0 {
    public final Aweme aweme;
    public final boolean forTrans;
    public final long currentTime;
    public final long startTime;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("refreshDescLayoutWithHashTagTruncation [");
        sb.append(this.aweme.getAid());
        sb.append("] forTrans ");
        sb.append(this.forTrans);
        sb.append(" past ");
        // Both timestamps come from the caller, so the duration is fixed at construction and does
        // not grow with a late invoke. For example, currentTime 1500 and startTime 1200 give "past
        // 300ms since start".
        sb.append(this.currentTime - this.startTime);
        sb.append("ms since start");
        return StringBuilderUtils.build(sb);
    }

    /**
     * Note the parameter order: currentTime comes before startTime, so swapping them makes the
     * logged duration negative.
     */
    public DescLayoutRefreshLogger(Aweme aweme, boolean forTrans, long currentTime, long startTime) {
        super(0);
        this.aweme = aweme;
        this.forTrans = forTrans;
        this.currentTime = currentTime;
        this.startTime = startTime;
    }
}
