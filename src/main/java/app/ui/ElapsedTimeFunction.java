/*
 * Kotlin zero-argument function returning the milliseconds elapsed since the cell's
 * firstFrameTime, measured anew on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

import kotlin.jvm.functions.Function0;

public final class ElapsedTimeFunction extends FunctionBase implements Function0<Long> {
    public final VideoViewCell cell;

    public ElapsedTimeFunction(VideoViewCell videoViewCell) {
        super(0);
        this.cell = videoViewCell;
    }

    @Override
    public final Long invoke() {
        // Example: firstFrameTime 1000 and current time 1500 give 500.
        return Long.valueOf(System.currentTimeMillis() - this.cell.firstFrameTime);
    }
}
