/*
 * Resumption record for CropIconTask.cropAndUpdate, holding the label, the delivered result, and
 * the icon type and intermediate values that must survive suspension.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.mobileefffect.preupload.task.prepare.CropIconTask", f = "CropIconTask.kt", l = {82}, m = "cropAndUpdate")
public final class CropIconContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public EffectIconType iconType;
    public Object spilledInput;
    public Object spilledOutput;
    public final CropIconTask task;

    public CropIconContinuation(CropIconTask cropIconTask, CoroutineContinuation<? super CropIconContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.task = cropIconTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CropIconTask@eb99.cropAndUpdate$1");
        this.result = obj;
        // The sign bit marks this call as a resumption; the real arguments are passed as null, so
        // the fields saved here carry the state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.task.cropAndUpdate(null, null, null, this);
        TraceLogger.end("CropIconTask@eb99.cropAndUpdate$1");
        return outcome;
    }
}
