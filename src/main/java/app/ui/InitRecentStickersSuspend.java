/*
 * Coroutine body that installs a loaded list of recent stickers into the cache and publishes their
 * non-null sticker items to the cache's state holder. It then marks the cache initialized, replays
 * the stickers queued before that point through addSticker and clears the queue. If the cache's
 * list is not empty afterwards, it launches a refresh coroutine on the cache's scope with that
 * list. create copies the captured cache and list into a fresh instance, and invoke runs that
 * instance straight away with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache$initRecentStickers$1$1", f = "RecentStickersCache.kt", l = {}, m = "invokeSuspend")
public final class InitRecentStickersSuspend extends SuspendLambdaBase implements Function2 {
    public final RecentStickersCache cache;
    public final List<RecentStickersCache.StickerV2> cachedStickers;

    public InitRecentStickersSuspend(RecentStickersCache recentStickersCache, List<RecentStickersCache.StickerV2> list, CoroutineContinuation<? super InitRecentStickersSuspend> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.cache = recentStickersCache;
        this.cachedStickers = list;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call builds a new instance that carries the same captured cache and list; the first
        // argument is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InitRecentStickersSuspend(this.cache, this.cachedStickers, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke starts a fresh instance at once, with Unit as the resumed value.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentStickersCache@2d0b.initRecentStickers$1$1");
        SuspendState.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        RecentStickersCache recentStickersCache = this.cache;
        // The cache's sticker list is replaced by the captured one, and the loop below reads that
        // same list.
        List list = recentStickersCache.stickers = this.cachedStickers;
        MutableValue mutableState = recentStickersCache.stickerItemsFlow;
        ArrayList arrayList = new ArrayList();
        // Entries whose sticker item is null stay in stickers but are left out of the published
        // list, so three entries with one null item publish two items.
        for (RecentStickersCache.StickerV2 stickerV2 : (List<RecentStickersCache.StickerV2>) list) {
            StickerItem stickerItem = stickerV2.stickerItem;
            if (stickerItem != null) {
                arrayList.add(stickerItem);
            }
        }
        mutableState.setValue(arrayList);
        RecentStickersCache recentStickersCache2 = this.cache;
        recentStickersCache2.initialized = true;
        // Stickers queued before initialization are added now.
        for (RecentStickersCache.StickerV2 stickerV2 : (ArrayList<RecentStickersCache.StickerV2>) (ArrayList) recentStickersCache2.pendingStickers) {
            recentStickersCache2.addSticker(stickerV2);
        }
        ((ArrayList) this.cache.pendingStickers).clear();
        RecentStickersCache recentStickersCache3 = this.cache;
        // The list is read again after the replay, so the refresh sees whatever addSticker left in
        // stickers.
        List<RecentStickersCache.StickerV2> stickers = recentStickersCache3.stickers;
        // An empty list launches no refresh.
        if (!stickers.isEmpty()) {
            CoroutineLauncher.launch(recentStickersCache3.scope, null, null, new RefreshRecentStickersCoroutine(recentStickersCache3, stickers, null), 3);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("RecentStickersCache@2d0b.initRecentStickers$1$1");
        return unit3;
    }
}
