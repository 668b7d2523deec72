/*
 * Reports a mob-save event from a snapshot captured when the lambda is built. invoke builds a
 * fresh copy through create and runs invokeSuspend with Unit. invokeSuspend finishes in that one
 * call and returns Unit, or throws when given a failure result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@SuspendMetadata(c = "com.ss.android.ugc.gamora.editorpro.publish.save.PublishMobTask$Companion$mobSave$1", f = "PublishMobTask.kt", l = {}, m = "invokeSuspend")
public final class PublishMobSaveCoroutine extends SuspendingLambda implements Function2 {
    public final PublishEditSnapshot snapshot;
    public final boolean reportFlag;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PublishMobTask$Companion@e246.mobSave$1");
        SuspendMarkers.getSuspendedMarker();
        // Rethrows if the incoming result holds a failure, before any reporting.
        ResultUtils.throwOnFailure(result);
        PublishEditSnapshot editSnapshot = snapshot;
        // A null snapshot reports nothing. The trace is still closed here, so that begin and end
        // pair on both return paths.
        if (editSnapshot == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PublishMobTask$Companion@e246.mobSave$1");
            return unit;
        }
        // The sixth argument is always false. reportFlag goes last, after the snapshot fields.
        PublishEventReporter.reportMobSave(editSnapshot.editModel, editSnapshot.startMs, editSnapshot.endMs,
                editSnapshot.publishType, editSnapshot.keepAudio, false, editSnapshot.nleModel, editSnapshot.sessionId, editSnapshot.autoSave, reportFlag);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PublishMobTask$Companion@e246.mobSave$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PublishMobSaveCoroutine(PublishEditSnapshot snapshot, boolean reportFlag, ContinuationHandle<? super PublishMobSaveCoroutine> completion) {
        super(2, (ContinuationHandle) completion);
        this.snapshot = snapshot;
        this.reportFlag = reportFlag;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new PublishMobSaveCoroutine(snapshot, reportFlag, (ContinuationHandle) completion);
    }
}
