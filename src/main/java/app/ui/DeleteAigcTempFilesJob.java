/*
 * Runs temporary-file cleanup as a one-shot coroutine body. invoke builds a fresh copy through
 * create and runs its invokeSuspend with Unit, which hands the stored context to
 * AigcTempFileCleaner.deleteTempFiles. Any Exception from the cleanup is logged and swallowed, so
 * the body completes with Unit either way, with trace markers around the work.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.profile.aigc.ProfileAigcHelperUtil$deleteAIGCTempFilesInBackground$1", f = "ProfileAigcHelperUtil.kt", l = {}, m = "invokeSuspend")
public final class DeleteAigcTempFilesJob extends SuspendLambda implements Function2 {
    // Captured at construction and passed into every copy made by create; handed unchanged to the
    // cleaner.
    public final Context context;

    public DeleteAigcTempFilesJob(Context context, Continuation<? super DeleteAigcTempFilesJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAigcTempFilesJob(context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DeleteAigcTempFilesJob) (Object) create(obj, (Continuation<?>) (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileAigcHelperUtil@82e2.deleteAIGCTempFilesInBackground$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Catching Exception keeps a failed delete from propagating to the launching scope; an
        // Error is not caught and skips the closing trace marker.
        try {
            AigcTempFileCleaner cleaner = AigcTempFileCleaner.instance;
            Context appContext = context;
            cleaner.getClass();
            AigcTempFileCleaner.deleteTempFiles(appContext);
        } catch (Exception e) {
            int blackDenseRegionValue = LogConfig.blackDenseRegionValue;
            Logger3.printThrowable(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileAigcHelperUtil@82e2.deleteAIGCTempFilesInBackground$1");
        return unit;
    }
}
