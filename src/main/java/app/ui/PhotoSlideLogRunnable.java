/*
 * Captures every argument of a photo slide event at construction. When run, it forwards them to
 * SearchEventLogger2.logSlideEvent inside a TraceLogger begin/end pair, swallowing throwables that
 * ExceptionFilter marks as ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/**
 * Runnable wrapper for posting photo slide event logging
 */
public final class PhotoSlideLogRunnable implements Runnable {

    public final String eventName;
    public final String label;
    public final Aweme aweme;
    public final int position;
    public final String pageType;
    public final boolean isFullPage;
    public final int totalCount;
    public final Map<String, String> extraMap;
    public final HashMap<String, String> extraHashMap;
    public final boolean isAutoPlay;
    public final String sourceId;
    public final Long startTimeMs;
    public final int slideIndex;
    public final Long durationMs;
    public final Long viewDurationMs;
    public final String enterFrom;
    public final String feedType;
    public final String musicId;

    /**
     * Callers must pass values in this parameter order, which puts viewDurationMs last although
     * its field is declared before enterFrom.
     */
    public PhotoSlideLogRunnable(
            String eventName, String label, Aweme aweme, int position, String pageType,
            boolean isFullPage, int totalCount, Map<String, String> extraMap, HashMap<String, String> extraHashMap,
            boolean isAutoPlay, String sourceId, Long startTimeMs, int slideIndex, Long durationMs,
            String enterFrom, String feedType, String musicId, Long viewDurationMs) {
        this.eventName = eventName;
        this.label = label;
        this.aweme = aweme;
        this.position = position;
        this.pageType = pageType;
        this.isFullPage = isFullPage;
        this.totalCount = totalCount;
        this.extraMap = extraMap;
        this.extraHashMap = extraHashMap;
        this.isAutoPlay = isAutoPlay;
        this.sourceId = sourceId;
        this.startTimeMs = startTimeMs;
        this.slideIndex = slideIndex;
        this.durationMs = durationMs;
        this.enterFrom = enterFrom;
        this.feedType = feedType;
        this.musicId = musicId;
        this.viewDurationMs = viewDurationMs;
    }

    public void logPhotoSlide() {
        SearchEventLogger2 logger = SearchEventLogger2.instance;
        // A null is passed right after pageType. slideIndex goes through Math.abs, so -3 is sent
        // as 3, but Integer.MIN_VALUE stays negative because its absolute value overflows.
        logger.logSlideEvent(
                eventName,
                label,
                aweme,
                position,
                pageType,
                (String) null,
                isFullPage,
                totalCount,
                extraMap,
                extraHashMap,
                isAutoPlay,
                sourceId,
                startTimeMs,
                Math.abs(slideIndex),
                durationMs,
                enterFrom,
                feedType,
                musicId,
                viewDurationMs
        );
    }

    @Override
    public void run() {
        TraceLogger.begin("PhotoSlidesEventTracker$LogPhotoSlideRunnable@e490.run");
        try {
            logPhotoSlide();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        // end is reached only after a normal return or an ignored throwable; it is skipped when a
        // throwable is rethrown.
        TraceLogger.end("PhotoSlidesEventTracker$LogPhotoSlideRunnable@e490.run");
    }
}
