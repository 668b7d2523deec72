/*
 * Singleton feed preload strategy that uses the configured vertical count. After the base preload
 * it releases items from three below the current position onward.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FypPreloadStrategy extends PhotoSlideStrategy {
    public static final FypPreloadStrategy INSTANCE = new FypPreloadStrategy();

    public FypPreloadStrategy() {
    }

    @Override
    public final int getVerticalPreloadCount() {
        return PreloadConfigHolder7.getPreloadConfig().getFypVerticalCount();
    }

    @Override
    public final void preload(String eventType, Context context, List<? extends Aweme> awemeList, int position, int lastPosition, int count) {
        super.preload(eventType, context, awemeList, position, lastPosition, count);
        // The start is position - 3 and the end is Integer.MAX_VALUE. For position 10 this calls
        // releaseRange(7, MAX_VALUE), and for position 1 the start is -2.
        this.releaseRange(position - 1 - 2, Integer.MAX_VALUE);
    }

}
