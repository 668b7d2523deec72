/*
 * Coroutine body that writes a list of inbox cache items and its extra data to the
 * inbox_skylight_story_cache Keva repository. It first requires a non-empty uid in the extra;
 * otherwise it logs and returns without writing. The list is serialized by the data center and the
 * extra by the shared Gson, then both strings are stored under fixed keys and the elapsed time is
 * logged. Any error in that step is caught, turned into a failure result and logged, so the job
 * still completes with Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.util.InboxCacheItem;
import com.ss.android.ugc.aweme.item.StoryCacheExtra;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$saveInboxCacheData$1", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxSaveStoryJob extends SuspendLambda implements Function2 {
    // Only its size is logged here; turning it into a string is left to serializeCache on the data
    // center.
    public final List<InboxCacheItem> cacheItems;
    public final StoryCacheExtra extra;
    public final InboxSkylightStoryDataCenter dataCenter;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.saveInboxCacheData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // An empty uid skips the write entirely, leaving the repository as it was.
        if (this.extra.getUid().length() == 0) {
            int logLevel = LogConfig.level;
            TagLogger.info("SkylightStoryDataCenter", "Owner invalid when save data");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("InboxSkylightStoryDataCenter@fba4.saveInboxCacheData$1");
            return unit;
        } else {
            final List<InboxCacheItem> cacheItems = this.cacheItems;
            final InboxSkylightStoryDataCenter dataCenter = this.dataCenter;
            final StoryCacheExtra extra = this.extra;
            Object outcome;
            try {
                final int logLevel = LogConfig.level;
                TagLogger.info("SkylightStoryDataCenter",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("saveStoryData, size: ").append(cacheItems.size())));
                final long currentTimeMillis = System.currentTimeMillis();
                // Throws NullPointerException at once if the data center is null; being inside the
                // try, that is caught and logged like any other failure.
                dataCenter.getClass();
                final Keva repo = Keva.getRepo("inbox_skylight_story_cache");
                // Both strings are built before either store, so a serialization error leaves the
                // repository untouched; a failure while storing the extra comes after the list has
                // already been written.
                final String listData = dataCenter.serializeCache(cacheItems);
                final String extraData = GsonProvider.get().toJson(extra);
                repo.storeString("cache_key_inbox_list_data", listData);
                repo.storeString("cache_key_inbox_list_extra_data", extraData);
                // Cost in milliseconds covers opening the repository, both serializations and both
                // writes; a start of 1000 and an end of 1012 logs cost 12.
                final long cost = System.currentTimeMillis() - currentTimeMillis;
                TagLogger.info("SkylightStoryDataCenter",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("saveStoryData, cost: ").append(cost)));
                outcome = Unit.INSTANCE;
                ResultCompat.constructor_impl(outcome);
            } catch (Throwable e) {
                // Catching Throwable here means no error from the save escapes the coroutine; it
                // only reaches the error log below.
                outcome = new ResultFailure(e);
                ResultCompat.constructor_impl(outcome);
            }
            final Throwable failure = ResultCompat.exceptionOrNull_impl(outcome);
            if (failure != null) {
                int logLevel = LogConfig.level;
                TagLogger.error("SkylightStoryDataCenter", "Save story data failed", failure);
            }
            final Unit unit = Unit.INSTANCE;
            TraceLogger.end("InboxSkylightStoryDataCenter@fba4.saveInboxCacheData$1");
            return unit;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Takes extra before the list and the data center, differing from the field order.
    public InboxSaveStoryJob(final StoryCacheExtra extra, final List<InboxCacheItem> cacheItems, final InboxSkylightStoryDataCenter dataCenter, final Continuation<? super InboxSaveStoryJob> continuation) {
        super(2, (Continuation) continuation);
        this.extra = extra;
        this.cacheItems = cacheItems;
        this.dataCenter = dataCenter;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InboxSaveStoryJob(this.extra, this.cacheItems, this.dataCenter, (Continuation) continuation);
    }
}
