/*
 * Callable that walks a list of Aweme items and, for each one that AwemeExtKt.isAdTraffic accepts,
 * calls AdLogger.log with the source tag feedApi, bracketing the loop with TraceLogger begin and
 * end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * MaskLogHelper$feedAdLog$callable$1
 */
public final class FeedAdLogTask<V> implements Callable {
    public final List<Aweme> awemes;

    public FeedAdLogTask(List<? extends Aweme> list) {
        this.awemes = (List<Aweme>) list;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("MaskLogHelper@2f5e.feedAdLog$callable$1");
        // Null entries in the list are skipped.
        for (Aweme aweme : awemes) {
            if (aweme != null && AwemeExtKt.isAdTraffic(aweme)) {
                AdLogger.log(aweme, "feedApi");
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MaskLogHelper@2f5e.feedAdLog$callable$1");
        return unit;
    }
}
