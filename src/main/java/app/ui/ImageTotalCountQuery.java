/*
 * Counts every device image outside the "Screenshots" bucket, with no time bound, as a coroutine
 * body that returns a boxed Integer. invoke builds a fresh task with the given continuation and
 * runs invokeSuspend once. invokeSuspend queries MediaStore's external images for ids and takes
 * the cursor's row count. A missing application context or a null cursor yields 0.
 */
package app.ui;

import android.content.ContextWrapper;
import android.database.Cursor;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.autopick.util.LongLoadingPredictor$queryTotalAssetCountWithLightweightFilter$2$imageDeferred$1", f = "LongLoadingPredictor.kt", l = {}, m = "invokeSuspend")
public final class ImageTotalCountQuery extends SuspendTask implements Function2 {
    public ImageTotalCountQuery(SuspendContinuation<? super ImageTotalCountQuery> continuation) {
        super(2, continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ImageTotalCountQuery((SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // This builds the new instance directly rather than through create; both paths give a
        // fresh task holding the continuation, so the result is the same.
        return new ImageTotalCountQuery((SuspendContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LongLoadingPredictor@973f.queryTotalAssetCountWithLightweightFilter$2$imageDeferred$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        int i = 0;
        ContextWrapper application = ApplicationProvider.getApplication();
        if (application != null) {
            // The single argument binds the one placeholder. Rows whose bucket name is NULL also
            // drop out, because NULL != ? is never true in SQL.
            String[] strArr = {"Screenshots"};
            Cursor cursor = ContentResolverHelper.queryContent(application.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "bucket_display_name != ?", strArr, null, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCuk3Y/ALR47J6v3lTi2igPxEwjdOHye3Ht4=", null));
            if (cursor != null) {
                try {
                    i = cursor.getCount();
                } catch (Throwable th) {
                    try {
                        // The cursor is closed with the failure attached before it is rethrown; on
                        // success it is closed with null.
                        throw th;
                    } catch (Throwable th2) {
                        CloseableUtils.closeFinally(cursor, th);
                        throw th2;
                    }
                }
                CloseableUtils.closeFinally(cursor, null);
            }
        }
        Integer count = BoxingUtils.boxInt(i);
        TraceLogger.end("LongLoadingPredictor@973f.queryTotalAssetCountWithLightweightFilter$2$imageDeferred$1");
        return count;
    }
}
