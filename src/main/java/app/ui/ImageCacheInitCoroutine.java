/*
 * Coroutine body that rebuilds the in-memory StickerFileCache from its index file. Each line gives
 * a key and a size: the entry goes into entries and the size is added to totalSize. trimToSize
 * runs once after all lines are loaded. Everything happens under the cache's monitor, which the
 * put and flush bodies also hold.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.cache.IMImageCacheLruCacheManager$initializeCache$1", f = "IMImageCacheLruCacheManager.kt", l = {}, m = "invokeSuspend")
public final class ImageCacheInitCoroutine extends _0mlP implements Function2 {
    public final StickerFileCache $this_with;

    public ImageCacheInitCoroutine(StickerFileCache stickerFileCache, _03KS<? super ImageCacheInitCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$this_with = stickerFileCache;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ImageCacheInitCoroutine(this.$this_with, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImageCacheInitCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("IMImageCacheLruCacheManager@f518.initializeCache$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        StickerFileCache stickerFileCache = this.$this_with;
        // Holding the monitor for the whole load keeps put and flush from seeing a half-built
        // entries map or totalSize.
        synchronized (stickerFileCache) {
            // each index line is "key|size"
            for (String next : (ArrayList<String>) FileContentUtils.readLines(stickerFileCache.indexFile)) {
                List split$default = a0.LJJLI(next, new String[]{"|"}, 0, 6);
                // Element 0 is the key and element 1 the size. A line without a second element
                // throws here, and a non-numeric size throws NumberFormatException below; either
                // one ends the load early.
                String key2 = (String) split$default.get(0);
                String fileSize = (String) split$default.get(1);
                stickerFileCache.entries.put(key2, new CacheEntry6(Long.parseLong(fileSize)));
                // Example: a line holding key k and size 2048 stores an entry of size 2048 and
                // raises totalSize by 2048.
                stickerFileCache.totalSize += Long.parseLong(fileSize);
            }
            // Runs once after every line is counted, so trimToSize sees the final totalSize.
            stickerFileCache.trimToSize();
        }
        Unit instance = Unit.INSTANCE;
        TraceSection.end("IMImageCacheLruCacheManager@f518.initializeCache$1");
        return instance;
    }
}
