/*
 * Continuation that, on each resume, stores the incoming value and calls the loader's load again
 * with itself, bracketed by trace begin and end markers.
 */
package app.ui;

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.gamora.editorpro.newload.task.BottomBarDataTask",
    f = "BottomBarDataTask.kt",
    l = {40},
    m = "run"
)
public final class BottomBarDataTaskContinuation extends SuspendContinuationImpl {
    
    public final EditorModelLoader loader;
    public int label;
    public Object result;
    
    public BottomBarDataTaskContinuation(EditorModelLoader loader, CoroutineContinuation<? super BottomBarDataTaskContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.loader = loader;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        String traceKey = "BottomBarDataTask@5675.run$1";
        TraceLogger.begin(traceKey);
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, before load gets this object
        // back with result already stored.
        this.label |= Integer.MIN_VALUE;
        Object loadResult = loader.load(this);
        TraceLogger.end(traceKey);
        return loadResult;
    }
}
