/*
 * Deletes the file at each path in a captured list when run as a coroutine body, then returns
 * Unit. create copies the list into a new instance for the given continuation, and invoke builds
 * that instance and runs invokeSuspend with Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.gamora.editorpro.file.StickerIconCacheManager$clearStickerIconFileCache$1", f = "StickerIconCacheManager.kt", l = {}, m = "invokeSuspend")
public final class ClearStickerIconCacheLambda extends _0mlP implements Function2 {
    public final List<String> $paths;

    public ClearStickerIconCacheLambda(List<String> list, _03KS<? super ClearStickerIconCacheLambda> continuation) {
        super(2, (_03KS) continuation);
        this.$paths = list;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ClearStickerIconCacheLambda(this.$paths, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerIconCacheManager@608a.clearStickerIconFileCache$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // Paths are deleted in list order, and an empty list deletes nothing. An exception from
        // FileDeleter.delete stops the loop, so the later paths are not deleted.
        for (String str : this.$paths) {
            FileDeleter.delete(new LocalFile(str));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StickerIconCacheManager@608a.clearStickerIconFileCache$1");
        return unit;
    }
}
