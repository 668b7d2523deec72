/*
 * Pages through device videos and images for the album provider. Each page loads up to pageSize
 * items of each kind, optionally limited to a time window, and the combined list is sorted once at
 * the end. The class is a two-argument suspend lambda: invoke builds a fresh copy through create
 * and runs invokeSuspend on it.
 */
package app.ui;

import android.content.Context;

import Y.AComparatorS23S0000000_7;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.autopick.component.data.AlbumDataProviderComponent$loadMediaFromHelper$2", f = "AlbumDataProviderComponent.kt", l = {}, m = "invokeSuspend")
public final class LoadMediaFromHelper extends SuspendLambda implements Function2 {
    public final int maxPages;
    public final long startTime;
    public final long endTime;
    public final AlbumDataProviderComponent provider;
    public final int pageSize;

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadMediaFromHelper) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadMediaFromHelper(long startTime, long endTime, int maxPages, AlbumDataProviderComponent provider, int pageSize, Continuation<? super LoadMediaFromHelper> continuation) {
        super(2, continuation);
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxPages = maxPages;
        this.provider = provider;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("AlbumDataProviderComponent@ba4b.loadMediaFromHelper$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        MediaLoadOptions options = null;
        // The window applies only when both bounds are positive. Milliseconds are cut to whole
        // seconds, so 1,500,999 becomes 1,500.
        if (startTime > 0 && endTime > 0) {
            long startSec = startTime / 1000L;
            long endSec = endTime / 1000L;
            options = new MediaLoadOptions(null, null, startSec, endSec, "DESC", true, 99);
        }

        ArrayList media = new ArrayList<MediaModel>();
        int page = 0;
        boolean hasMore = true;

        // Paging stops once a page brings fewer than pageSize videos and fewer than pageSize
        // images, or after maxPages pages; a maxPages of zero or less loads nothing.
        while (hasMore && page < maxPages) {
            List videos = MediaLoader.loadVideos(provider.getContext(), pageSize, page, options, false);
            Context context = provider.getContext();
            List images = MediaLoader.loadImages(context, true, pageSize, page, options, true, true, false);
            // On every page, videos are added before images.
            media.addAll(videos);
            media.addAll(images);
            // With pageSize 50, a page of 50 videos and 12 images keeps going, but 3 videos and 0
            // images stops the loop. With pageSize 0, every empty page counts as full, so only
            // maxPages ends the loop.
            hasMore = ((videos.size() == pageSize) || (images.size() == pageSize));
            // page counts completed pages, so the log below numbers them from 1.
            page++;
            StringBuilder message = StringBuilderUtils.obtain();
            message.append("[MediaHelper] Page ");
            message.append(page);
            message.append(": videos=");
            message.append(videos.size());
            message.append(", images=");
            message.append(images.size());
            ToolsLog.info(LogTag3.AUTO_PICK, "AutoPick-AlbumDataProvider", StringBuilderUtils.build(message));
        }

        // The check uses 100, not maxPages, so it fires whenever 100 or more pages were loaded.
        if (page >= 100) {
            ToolsLog.warn(LogTag3.AUTO_PICK, "AutoPick-AlbumDataProvider", "[MediaHelper] Reached max page limit (100), stopping pagination");
        }

        // The merged list from all pages is sorted once with the supplied comparator.
        List sorted = ListUtils17.sortWith(new AComparatorS23S0000000_7(9), media);
        TraceSection.end("AlbumDataProviderComponent@ba4b.loadMediaFromHelper$2");
        return sorted;
    }

    // Copies every captured argument into a new instance tied to the given continuation; value is
    // ignored.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMediaFromHelper(startTime, endTime, maxPages, provider, pageSize, (Continuation) continuation);
    }
}
