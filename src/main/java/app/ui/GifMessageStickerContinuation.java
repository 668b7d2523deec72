/*
 * Coroutine body that records a GIF sticker as recently used. It captures a cache and a sticker
 * item. invoke makes a fresh copy for the given continuation through create and runs invokeSuspend
 * at once. invokeSuspend adds the item to the cache with no template id and finishes without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache$processGifMessage$2", f = "RecentStickersCache.kt", l = {}, m = "invokeSuspend")
public final class GifMessageStickerContinuation extends SuspendLambda implements Function2 {
    public final RecentStickersCache cache;
    public final StickerItem item;
    public GifMessageStickerContinuation(StickerItem item, RecentStickersCache cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecentStickersCache cache = this.cache;
        // The first argument is ignored, so each copy carries only the captured item and cache.
        return (Continuation<Unit>) (Continuation) new GifMessageStickerContinuation(item, cache, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((GifMessageStickerContinuation) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentStickersCache@2d0b.processGifMessage$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure handed in as the resume value is thrown here, before the cache is changed.
        ResultUtils.throwOnFailure(obj);
        // The null second argument records the sticker without a template id; the template path
        // passes a boxed id instead.
        cache.addRecentSticker(new RecentStickersCache.StickerV2(item, null));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentStickersCache@2d0b.processGifMessage$2");
        return unit;
    }
}
