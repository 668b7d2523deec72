/*
 * Counts device images added at or after a given time, leaving out the "Screenshots" bucket, as a
 * coroutine body that returns a boxed Integer. invoke copies the task through create with the same
 * timestamp and runs invokeSuspend once. invokeSuspend queries MediaStore's external images for
 * ids only and takes the cursor's row count. If there is no application context or no cursor, the
 * count is 0.
 */
package app.ui;

import android.content.ContextWrapper;
import android.database.Cursor;
import android.provider.MediaStore;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.autopick.util.LongLoadingPredictor$countAssetsAfterTimestamp$2$imageDeferred$1", f = "LongLoadingPredictor.kt", l = {}, m = "invokeSuspend")
public final class ImageCountAfterTimestamp extends SuspendTask implements Function2 {
    // This is compared against MediaStore's date_added column, which holds seconds since the
    // epoch, so it must be in seconds too.
    public final long $timestamp;

    public ImageCountAfterTimestamp(long j, SuspendContinuation<? super ImageCountAfterTimestamp> continuation) {
        super(2, continuation);
        this.$timestamp = j;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ImageCountAfterTimestamp(this.$timestamp, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LongLoadingPredictor@973f.countAssetsAfterTimestamp$2$imageDeferred$1");
        SuspendMarkers.getCoroutineSuspended();
        int i = 0;
        ResultUtils.throwOnFailure(result);
        long j = this.$timestamp;
        ContextWrapper application = ApplicationProvider.getApplication();
        if (application != null) {
            // The arguments fill the two placeholders in order: a timestamp of 1000 gives {"1000",
            // "Screenshots"}, which matches rows with date_added >= 1000 in any other bucket.
            String[] strArr = {String.valueOf(j), "Screenshots"};
            Cursor cursor = ContentResolverHelper.queryContent(application.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "date_added >= ?\nAND bucket_display_name != ?", strArr, null, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCuk3Y/ALR47J6v3lTi2igPxEwjdOHye3Ht4=", null));
            if (cursor != null) {
                try {
                    // Only the row count is read, so the projection asks for nothing but _id.
                    i = cursor.getCount();
                } catch (Throwable th) {
                    try {
                        // Rethrowing inside an inner try lets closeFinally close the cursor with
                        // the original error attached before that error propagates; the success
                        // path closes with null instead.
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
        TraceLogger.end("LongLoadingPredictor@973f.countAssetsAfterTimestamp$2$imageDeferred$1");
        return count;
    }
}
