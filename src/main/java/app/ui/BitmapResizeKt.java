/*
 * Suspending bitmap helpers: each wraps its arguments in a suspend lambda and runs it through
 * CoroutineLauncher6.withContext on the main dispatcher with the caller's continuation.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapResizeKt {
    public static final int DEFAULT_VALUE = 0;

    /**
     * i5 reaches BitmapBatchLambda ahead of i3 and i4, so keep that order if either signature
     * changes.
     */
    public static final Object resizeBitmaps(int maxWidth, int maxHeight, int i3, int i4, int i5,
                                             Bitmap bitmap, String str, List list,
                                             Continuation continuation) {
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.mainDispatcher,
                new BitmapBatchLambda(maxWidth, maxHeight, i5, i3, i4, bitmap, str, list, null));
    }

    /**
     * Fixed 162 by 162 target, given as width then height to MvBitmapDecodeLambda.
     */
    public static final Object decodeCoverBitmap(String str, Continuation continuation) {
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.mainDispatcher,
                new MvBitmapDecodeLambda(162, 162, str, null));
    }

    public static final Object saveBitmapList(Bitmap bitmap, String str, List list,
                                              Continuation continuation) {
        return CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.mainDispatcher,
                new BitmapListLambda(bitmap, str, list, null));
    }
}
