/*
 * Adds a list of frame files to a zip stream that is already open, as a one-shot suspend task, and
 * returns that same stream. invoke uses create to build a fresh copy bound to the given
 * continuation and runs it at once with Unit. Each call therefore gets its own task object, and
 * all of them share the one stream and path list. An IOException while adding entries is caught,
 * so the caller gets the stream back either way and cannot tell from the result whether every
 * entry was written.
 */
package app.ui;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Writes the given frame files into the zip stream; returns the stream even if writing fails. */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService$createAllFramesPackage$5$1",
        f = "MixEditingFeatureExtractionService.kt", l = {}, m = "invokeSuspend")
public final class FrameZipWriteTask extends SuspendTask implements Function2 {

    public final ZipOutputStream zipStream;
    public final List<String>    paths;

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$5$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown here, before any entry is written.
        ResultUtils.throwOnFailure($result);
        ZipOutputStream zipOutputStream = this.zipStream;
        try {
            zipOutputStream = this.zipStream;
            ZipUtils.addEntries(zipOutputStream, this.paths);
        } catch (IOException iOException) {
            // This branch returns the same stream as the success path, so the caller sees no
            // error.
            zipOutputStream = this.zipStream;
        }

        TraceLogger.end("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$5$1");
        return zipOutputStream;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((FrameZipWriteTask) this.create(object, (TaskContinuation) object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public FrameZipWriteTask(ZipOutputStream zipStream, List<String> paths,
                             TaskContinuation<? super FrameZipWriteTask> continuation) {
        // The arity is 2 because invoke takes the scope argument and the continuation.
        super(2, (TaskContinuation) continuation);
        this.zipStream = zipStream;
        this.paths     = paths;
    }

    @Override
    public final TaskContinuation<Unit> create(Object object, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new FrameZipWriteTask(
                this.zipStream, this.paths, (TaskContinuation) continuation);
    }
}
