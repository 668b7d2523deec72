/*
 * Continuation frame for a suspending segment-list method of the task. Its fields keep that
 * method's locals, such as a video file info and a duration, between suspensions. On each resume
 * it records the delivered value, flags itself as resumed and re-enters fetchTemplateSegments with
 * this frame.
 */
package app.ui;

import com.ss.android.vesdk.VEUtils;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {531, 532, 574}, m = "generateSegmentList")
public final class GenerateSegmentListContinuation extends SuspendContinuationImpl {
    public Object input;
    public Object cachedValue;
    public VEUtils.VEVideoFileInfo fileInfo;
    public long duration;
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public GenerateSegmentListContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super GenerateSegmentListContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.generateSegmentList$1");
        this.result = $result;
        // The flag makes the callee take its position and locals from this frame. That is why zero
        // and nulls are passed for the ordinary parameters below.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.fetchTemplateSegments(0, null, null, null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.generateSegmentList$1");
        return outcome;
    }
}
