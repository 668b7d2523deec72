/*
 * Saves a captured bitmap to a file as a full-quality JPEG, then passes the bitmap to
 * ViewUtils5.recycle. create copies the bitmap and file onto a fresh instance for the given
 * continuation, and invoke builds that copy and runs it at once.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.image.utils.ImageNLECompileUtils$captureVideoFrameAndFuzzySave$1$1$1", f = "ImageNLECompileUtils.kt", l = {}, m = "invokeSuspend")
public final class FrameSaveTask extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {

    public final File file;

    public final Bitmap bitmap;

    public FrameSaveTask(Bitmap bitmap, File file, _03KS continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FrameSaveTask(bitmap, this.file, continuation);
    }

    @Override
    public final Object invoke(_02mF scope, _03KS<? super Unit> continuation) {
        return ((FrameSaveTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("ImageNLECompileUtils@ac6e.captureVideoFrameAndFuzzySave$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Any existing file is removed before the save, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
        Bitmap bitmap = this.bitmap;
        String path = file.getPath();
        BitmapSaver5.save(bitmap, path, Bitmap.CompressFormat.JPEG, 100);
        // This call comes straight after the save, so callers should treat the bitmap as handed
        // over once this task has run.
        ViewUtils5.recycle(bitmap);
        unit = Unit.INSTANCE;
        TraceLogger.end("ImageNLECompileUtils@ac6e.captureVideoFrameAndFuzzySave$1$1$1");
        return unit;
    }
}
