/*
 * Writes a bitmap as a PNG named after fileName into a temp_cover folder under the context's cache
 * directory and returns the absolute path boxed in _01ih. create copies context, bitmap and name
 * onto a new instance for a given continuation, and the typed invoke builds that copy and runs
 * invokeSuspend at once. An IOException or NullPointerException becomes a ResultFailure in the
 * same box instead of being thrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._01ih;
import X._02mF;
import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.BitmapProcessor$processBitmap$2", f = "BitmapProcessor.kt", l = {}, m = "invokeSuspend")
public final class CoverBitmapSaveContinuation extends _0mlP implements Function2 {

    public final Context context;

    public final String fileName;

    public final Bitmap bitmap;

    public CoverBitmapSaveContinuation(Context context, Bitmap bitmap, String fileName, _03KS continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        _03KS copy;
        copy = new CoverBitmapSaveContinuation(context, this.bitmap, fileName, continuation);
        return copy;
    }

    public final Object invoke(_02mF scope, _03KS<? super _01ih<String>> continuation) {
        return ((CoverBitmapSaveContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((_02mF) obj, (_03KS) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BitmapProcessor@bbbb.processBitmap$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Object absolutePath;
        try {
            File coverDir = new LocalFile(ViewUtils5.getCacheDir(context), "temp_cover");
            // mkdirs is called only when the folder is missing, and its return value is not
            // checked.
            if (!coverDir.exists()) {
                coverDir.mkdirs();
            }
            // A fileName of cover1 gives temp_cover/cover1.png under the cache directory.
            File file2 = new LocalFile(coverDir, StringBuilderUtils.build(StringBuilderUtils.obtain().append(fileName).append(".png")));
            LocalFileOutputStream fileOutputStream = new LocalFileOutputStream(file2);
            Bitmap bitmap = this.bitmap;
            try {
                // Quality 100 is passed, but Android ignores the quality value for PNG, which is
                // lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable th) {
                // The stream is closed with the throwable attached and the throwable is rethrown.
                // Only the two exception types caught below turn into a failure result; anything
                // else leaves the method.
                CloseableUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableUtils.closeFinally(fileOutputStream, null);
            absolutePath = file2.getAbsolutePath();
            _01ih.constructor_impl(absolutePath);
        } catch (IOException e) {
            absolutePath = new ResultFailure(e);
            _01ih.constructor_impl(absolutePath);
        } catch (NullPointerException e) {
            absolutePath = new ResultFailure(e);
            _01ih.constructor_impl(absolutePath);
        }
        _01ih boxed = _01ih.box_impl(absolutePath);
        TraceLogger.end("BitmapProcessor@bbbb.processBitmap$2");
        return boxed;
    }
}
