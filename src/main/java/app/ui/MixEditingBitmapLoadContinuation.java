/*
 * Suspend lambda that loads one thumbnail bitmap for a feature-extraction request and returns it
 * as a single-item list. Failures are caught rather than thrown: an exception becomes a failure
 * result that is logged, reported and traced, and the lambda then returns null. When the loader
 * yields no bitmap, the lambda also returns null, after reporting an empty thumbnail. create
 * copies the request and task and stores the scope, and invoke runs that copy.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.crash.Npth;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionTask$getBitmap$bitmaps$1", f = "MixEditingFeatureExtractionTask.kt", l = {}, m = "invokeSuspend")
public final class MixEditingBitmapLoadContinuation extends SuspendLambda implements Function2 {
    public Object coroutineScope;
    public final ExtractionRequest request;
    public final FeatureExtractionTask2 task;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixEditingFeatureExtractionTask@c1fc.getBitmap$bitmaps$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ExtractionRequest extractionRequest = this.request;
        FeatureExtractionTask2 extractionTask = this.task;
        try {
            // Passes the task's cancellationSignal to the loader. A null bitmap becomes a null
            // result rather than an empty list.
            Bitmap bitmap = ThumbnailLoader3.loadBitmap(extractionRequest, extractionTask.cancellationSignal);
            obj = bitmap != null ? Collections.singletonList(bitmap) : null;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            // Any Throwable, errors included, is wrapped as a ResultFailure, so the checks below
            // handle a single value whether the load threw or returned.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Throwable error = Result2.exceptionOrNull_impl(obj);
        if (error != null) {
            ToolsLog.error(LogTags.TOOLS, "MIX_EDITING_FEATURE_EXTRACTION", "load bitmap thumbnail failed, reason=" + error);
            Npth.reportBizException("MIX_EDITING_FEATURE_EXTRACTION", error, "[MIX_EDITING_FEATURE_EXTRACTION]load bitmap thumbnail failed, " + error.getMessage(), MapUtilsKt.emptyMap());
            ExtractionTrace.report(VersionProvider.currentVersion(), "MixEditingFeatureExtractionTask#getBitmap", "load bitmap thumbnail (reuse cocver) failed");
        }
        // On success, a null or empty list is still reported as an exception but is returned
        // unchanged, so callers get null when the loader found no bitmap.
        if (Result2.isSuccess_impl(obj)) {
            List bitmaps = (List) obj;
            if (bitmaps == null || bitmaps.isEmpty()) {
                Npth.reportBizException("MIX_EDITING_FEATURE_EXTRACTION", new IllegalStateException("[MIX_EDITING_FEATURE_EXTRACTION]empty thumbnail"), "[MIX_EDITING_FEATURE_EXTRACTION]load bitmap thumbnail failed, empty", MapUtilsKt.emptyMap());
            }
        }
        // A failure result is turned into null, so callers cannot tell a thrown load from an
        // absent bitmap by the return value alone.
        Object value = !Result2.isFailure_impl(obj) ? obj : null;
        TraceLogger.end("MixEditingFeatureExtractionTask@c1fc.getBitmap$bitmaps$1");
        return value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MixEditingBitmapLoadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MixEditingBitmapLoadContinuation(ExtractionRequest extractionRequest, FeatureExtractionTask2 mixEditingFeatureExtractionTask, Continuation<? super MixEditingBitmapLoadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.request = extractionRequest;
        this.task = mixEditingFeatureExtractionTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MixEditingBitmapLoadContinuation copy = new MixEditingBitmapLoadContinuation(this.request, this.task, (Continuation) continuation);
        copy.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
