/*
 * Coroutine body that records a newly stored file in StickerFileCache. It adds an entry sized by
 * the file's current length and grows totalSize by that length. It then calls trimToSize and
 * flushIndex. All of this happens under the cache's monitor, so it does not interleave with the
 * init or flush bodies.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.cache.IMImageCacheLruCacheManager$put$1", f = "IMImageCacheLruCacheManager.kt", l = {}, m = "invokeSuspend")
public final class ImageCachePutCoroutine extends _0mlP implements Function2 {
    public final File $file;
    public final String $key;
    public final StickerFileCache $this_with;

    public ImageCachePutCoroutine(StickerFileCache stickerFileCache, String str, File file, _03KS<? super ImageCachePutCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$this_with = stickerFileCache;
        this.$key = str;
        this.$file = file;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ImageCachePutCoroutine(this.$this_with, this.$key, this.$file, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImageCachePutCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("IMImageCacheLruCacheManager@f518.put$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        StickerFileCache stickerFileCache = this.$this_with;
        String str = this.$key;
        File file = this.$file;
        // The monitor keeps entries, totalSize and the written index consistent with each other.
        synchronized (stickerFileCache) {
            // The length is read twice; the two reads agree unless the file changes in between,
            // and a missing file gives 0 for both.
            stickerFileCache.entries.put(str, new CacheEntry6(file.length()));
            stickerFileCache.totalSize += file.length();
            // Trim runs before the flush, so the index written next reflects the state after
            // trimming.
            stickerFileCache.trimToSize();
            stickerFileCache.flushIndex();
        }
        Unit instance = Unit.INSTANCE;
        TraceSection.end("IMImageCacheLruCacheManager@f518.put$1");
        return instance;
    }
}
