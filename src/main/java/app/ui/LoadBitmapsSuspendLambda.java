/*
 * Coroutine body that loads a scaled bitmap for each path through the face-detect task and returns
 * the bitmaps that loaded, or null when none did. invoke creates a fresh instance with create and
 * runs invokeSuspend once with Unit, and the body does not suspend. Outcomes are reported through
 * the task's logInfo and logError.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask$loadBitmapsSafely$2", f = "FaceDetectTask.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapsSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Paths are read in list order, so the result keeps the order of the paths that loaded.
    public final List<String> paths;
    public final FaceDetectTask task;

    @Override
    public final Object invokeSuspend(Object a) {
        TraceLogger.begin("FaceDetectTask@fd4c.loadBitmapsSafely$2");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(a);
        // Stays null unless at least one bitmap loads, so callers get null for an empty result and
        // after an exception, never an empty list.
        List list = null;
        try {
            List<String> paths = this.paths;
            FaceDetectTask task = this.task;
            ArrayList destination = new ArrayList();
            for (String str : paths) {
                Bitmap loadScaledBitmap = task.loadScaledBitmap(str);
                // A path whose load returns null is skipped; with three paths and one failure, the
                // result holds two bitmaps and the log says 2.
                if(loadScaledBitmap != null){
                    destination.add(loadScaledBitmap);
                }
            }
            if (destination.isEmpty()) {
                this.task.logError("FaceDetectTask: No bitmaps were loaded successfully");
            } else {
                FaceDetectTask faceDetectTask = this.task;
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("FaceDetectTask: Successfully loaded ");
                newBuilder.append(destination.size());
                newBuilder.append(" bitmaps");
                faceDetectTask.logInfo(StringBuilderUtils.buildString(newBuilder));
                list = destination;
            }
        } catch (Exception e) {
            FaceDetectTask faceDetectTask2 = this.task;
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("FaceDetectTask: Failed to load bitmaps: ");
            newBuilder2.append(e.getMessage());
            faceDetectTask2.logError(StringBuilderUtils.buildString(newBuilder2));
        }
        TraceLogger.end("FaceDetectTask@fd4c.loadBitmapsSafely$2");
        return list;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((SuspendBlock) create(a, (CoroutineContinuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadBitmapsSuspendLambda(List<String> list, FaceDetectTask faceDetectTask, CoroutineContinuation<? super LoadBitmapsSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.paths = list;
        this.task = faceDetectTask;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object a, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LoadBitmapsSuspendLambda(this.paths, this.task, (CoroutineContinuation) continuation);
    }
}
