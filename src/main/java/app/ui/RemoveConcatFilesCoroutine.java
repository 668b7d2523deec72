/*
 * Coroutine body that deletes the recording workspace's concat file and intermediate file when
 * they exist. create copies the component into a new instance, invoke creates one and runs it at
 * once, and invokeSuspend does the deletions between trace markers and returns Unit without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent$removeConcatIntermediateFile$1",
    f = "RecordControlCoreComponent.kt",
    l = {},
    m = "invokeSuspend")
public final class RemoveConcatFilesCoroutine extends SuspendLambda implements Function2 {
    public final RecordControlCoreComponent component;

    public RemoveConcatFilesCoroutine(RecordControlCoreComponent component, Continuation ks) {
        super(2, ks);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new RemoveConcatFilesCoroutine(component, ks);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveConcatFilesCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("RecordControlCoreComponent@4e10.removeConcatIntermediateFile$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume rethrows here, after the trace has begun and before any file is touched.
        ResultUtils.throwOnFailure($result);
        
        // The workspace is read through the component when the body runs, so it uses whatever
        // workspace is current then; a null owner or workspace throws.
        Workspace  mWorkspace = component.workspaceOwner.mWorkspace;
        
        File concatFile = mWorkspace.getConcatFile();
        boolean concatFileExists = concatFile.exists();
        // The boolean from delete is not checked, and the intermediate file is handled whether or
        // not this delete succeeded.
        if (concatFileExists) {
            concatFile.delete();
        }
        
        File intermediateFile = mWorkspace.getIntermediateFile();
        boolean intermediateFileExists = intermediateFile.exists();
        if (intermediateFileExists) {
            intermediateFile.delete();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecordControlCoreComponent@4e10.removeConcatIntermediateFile$1");
        return unit;
    }
}
