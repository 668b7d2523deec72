/*
 * Deletes the guide file that AiResourceCache resolves for a stored path, in the form of a
 * two-argument function. invoke builds a fresh task holding the same path through create, then
 * runs invokeSuspend on it, which does the deletion between trace begin and end markers and
 * returns Unit.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene$deleteLottieCache$1", f = "EPAICreateSelectMaterialScene.kt", l = {}, m = "invokeSuspend")
public final class DeleteLottieCacheTask extends _0mlP implements Function2 {
    // Path passed to AiResourceCache.getGuideFile, copied unchanged into every task that create
    // builds.
    public final String path;

    public DeleteLottieCacheTask(String path, _03KS<? super DeleteLottieCacheTask> continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        // Each call yields a new task that shares only the path, and invoke runs that new task
        // rather than this one.
        return (_03KS<Unit>) (_03KS) new DeleteLottieCacheTask(this.path, (_03KS<? super DeleteLottieCacheTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteLottieCacheTask) create(value, (_03KS<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EPAICreateSelectMaterialScene@65c4.deleteLottieCache$1");
        _07td.LJFF();
        _0GeD.LIZIZ(value);
        AiResourceCache aiResourceCache = AiResourceCache.INSTANCE;
        File file = AiResourceCache.getGuideFile(this.path);
        // getGuideFile may give null, in which case nothing is deleted; the boolean from delete is
        // boxed and dropped, so the caller always gets Unit whether or not the file went away.
        if (file != null) {
            Boolean.valueOf(file.delete());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EPAICreateSelectMaterialScene@65c4.deleteLottieCache$1");
        return unit;
    }
}
