/*
 * Coroutine body that writes the StickerFileCache index out through flushIndex while holding the
 * cache's monitor. It reads no entry and returns Unit. It uses the same create and invoke pattern
 * as the other cache bodies.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.cache.IMImageCacheLruCacheManager$get$1", f = "IMImageCacheLruCacheManager.kt", l = {}, m = "invokeSuspend")
public final class ImageCacheGetCoroutine extends _0mlP implements Function2 {
    // The cache whose index is flushed; the same object serves as the lock.
    public final StickerFileCache $this_with;

    public ImageCacheGetCoroutine(StickerFileCache stickerFileCache, _03KS<? super ImageCacheGetCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$this_with = stickerFileCache;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ImageCacheGetCoroutine(this.$this_with, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImageCacheGetCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("IMImageCacheLruCacheManager@f518.get$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        StickerFileCache stickerFileCache = this.$this_with;
        // Locks on the cache itself, the same monitor the init and put bodies use, so this flush
        // never overlaps their updates to entries and totalSize.
        synchronized (stickerFileCache) {
            stickerFileCache.flushIndex();
        }
        Unit instance = Unit.INSTANCE;
        TraceSection.end("IMImageCacheLruCacheManager@f518.get$1");
        return instance;
    }
}
