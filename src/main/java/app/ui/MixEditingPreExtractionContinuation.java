/*
 * Suspend lambda that prepares features before extraction. For each key in featureKeys, it calls
 * the task's prepareFeature with the coroutine scope, the key, both frame sources and the shared
 * feature parameter, then returns Unit. invoke builds a copy through create, which stores the
 * scope object, and runs it; the body depends on that scope having been stored.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionTask$preFeatureExtraction$1", f = "MixEditingFeatureExtractionTask.kt", l = {}, m = "invokeSuspend")
public final class MixEditingPreExtractionContinuation extends SuspendLambda implements Function2 {

    public final MixEditingFeatureParam featureParam;
    // Keys are visited in the set's iteration order; an empty set prepares nothing.
    public final Set<String> featureKeys;

    public final FeatureExtractionTask2 task;

    public final FrameSource frameSource;

    public final FrameSource frameSource2;

    public Object coroutineScope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixEditingFeatureExtractionTask@c1fc.preFeatureExtraction$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The scope handed to invoke must be a CoroutineContextHolder, otherwise this cast throws
        // ClassCastException. On an instance built only by the constructor, the field is still
        // null and the cast yields null.
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.coroutineScope;
        for (String str : this.featureKeys) {
            // Each call receives the same two frame sources and parameter object; only the key
            // changes between calls.
            this.task.prepareFeature(coroutineContextHolder, str, this.frameSource, this.frameSource2, this.featureParam);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixEditingFeatureExtractionTask@c1fc.preFeatureExtraction$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MixEditingPreExtractionContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MixEditingPreExtractionContinuation(Set<String> set, FeatureExtractionTask2 mixEditingFeatureExtractionTask, FrameSource frameSource, FrameSource frameSource2, MixEditingFeatureParam mixEditingFeatureParam, Continuation<? super MixEditingPreExtractionContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.featureKeys = set;
        this.task = mixEditingFeatureExtractionTask;
        this.frameSource = frameSource;
        this.frameSource2 = frameSource2;
        this.featureParam = mixEditingFeatureParam;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MixEditingPreExtractionContinuation copy = new MixEditingPreExtractionContinuation(this.featureKeys, this.task, this.frameSource, this.frameSource2, this.featureParam, (Continuation) continuation);
        copy.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
