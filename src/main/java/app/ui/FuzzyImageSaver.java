package app.ui;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;

import X._03KS;

/**
 * Blurs a bitmap and saves it to the specified file on a background dispatcher.
 */
public final class FuzzyImageSaver {

    public static final Object saveFuzzy(Bitmap bitmap, File file, _03KS<? super Unit> continuation) {
        Object result;
        // A null file returns without blurring or saving.
        if (file == null) {
            return Unit.INSTANCE;
        }
        // The blur runs on the caller's thread; only the save moves to the IO dispatcher.
        Bitmap blurred = BitmapUtils4.blur(10, bitmap);
        result = CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.ioDispatcher, new FuzzySaveTask(blurred, file, null));
        // Passes the suspend marker up, otherwise reports Unit.
        return result == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
