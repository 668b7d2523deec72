/*
 * Writes a bitmap to a file as a JPEG at quality 80, replacing any existing file, and then logs
 * the saved path under the Story tag. create copies the bitmap and file onto a new instance for a
 * given continuation, and invoke runs that copy immediately. The value returned is what _0mi6.LJ
 * yields from the return value of Log.d, not Unit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.story.FuzzyImageExtKt$fuzzyAndSave$2", f = "FuzzyImageExt.kt", l = {}, m = "invokeSuspend")
public final class FuzzySaveTask extends _0mlP implements Function2 {

    public final File file;

    public final Bitmap bitmap;

    public FuzzySaveTask(Bitmap bitmap, File file, _03KS continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        _03KS copy;
        copy = new FuzzySaveTask(bitmap, file, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FuzzySaveTask) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer integer;
        TraceLogger.begin("FuzzyImageExtKt@b1d3.fuzzyAndSave$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The old file is deleted first, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
        BitmapSaver5.save(bitmap, file.getPath(), Bitmap.CompressFormat.JPEG, 80);
        // The log line holds the full path, for example "fuzzy img saved to /x/a.jpg".
        integer = _0mi6.LJ(Log.d("Story", StringBuilderUtils.build(StringBuilderUtils.obtain().append("fuzzy img saved to ").append(file.getPath()))));
        TraceLogger.end("FuzzyImageExtKt@b1d3.fuzzyAndSave$2");
        return integer;
    }
}
