/*
 * Suspend lambda that deletes the directory containing the file a Uri points to, and reports the
 * outcome as a Boolean. create() and invoke() rebuild and run it with the captured Uri. The work
 * in invokeSuspend has no suspension point.
 */
package app.ui;

import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.prop.mobileefffect.MobileEffectUtilKt$cleanupDir$2", f = "MobileEffectUtil.kt", l = {}, m = "invokeSuspend")
public final class MobileEffectDirCleaner extends SuspendLambda implements Function2 {
    public final Uri $dirUri;

    public MobileEffectDirCleaner(Uri dirUri, Continuation<? super MobileEffectDirCleaner> $completion) {
        super(2, $completion);
        this.$dirUri = dirUri;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final Continuation continuation = new MobileEffectDirCleaner(this.$dirUri, (Continuation)$completion);
        return (Continuation<Unit>)continuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ContinuationBase) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MobileEffectUtilKt@ccb6.cleanupDir$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        final String path = this.$dirUri.getPath();
        boolean cleaned = false;
        // A Uri without a path yields false before any file is touched.
        if (path == null) {
            final Boolean b = false;
            TraceLogger.end("MobileEffectUtilKt@ccb6.cleanupDir$2");
            return b;
        }
        try {
            File file = new LocalFile(path);
            // A missing file, or one with no parent, is skipped but still yields true. Only a null
            // path or an exception gives false.
            if (!(file.exists() && file.getParent() != null)) {
                file = null;
            }
            if (file != null) {
                // The parent, not the file itself, is deleted: for "/x/effects/a.bin" the whole
                // "/x/effects" tree is removed.
                FileCleaner.deleteRecursively(file.getParent());
            }
            cleaned = true;
        }
        catch (Exception ex) {
            // any failure is reported as false
        }
        final Boolean b = cleaned;
        TraceLogger.end("MobileEffectUtilKt@ccb6.cleanupDir$2");
        return b;
    }
}
