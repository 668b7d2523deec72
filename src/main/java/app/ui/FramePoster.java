/*
 * Two-argument function reference named postFrame on a FrameDetectorState; invoke wraps a frame
 * sample and a boolean into a DetectFrameRecord stamped with the current time and posts it on the
 * static detect queue's handler.
 */
package app.ui;

import Y.DetectTaskRunnable;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FramePoster extends FunctionReferenceBase implements Function2 {
    public FramePoster(FrameDetectorState detector) {
        super(2, detector, FrameDetectorState.class, "postFrame", "postFrame(Lcom/ss/android/ugc/feed/platform/detect/data/ViewBasicInfo;Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FrameSample frameSample = (FrameSample) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // A null sample is dropped: nothing is queued and Unit is returned.
        if (frameSample != null) {
            DetectFrameRecord record = new DetectFrameRecord();
            record.frameInfo = new FrameInfo2(System.currentTimeMillis(), booleanValue);
            record.viewInfo = frameSample;
            // No detect trace at this point; only frame info and view sample are filled in.
            record.detectInfo = null;
            FrameDetectorState.INSTANCE.getClass();
            DetectTaskQueue queue = (DetectTaskQueue) FrameDetectorState.detectTaskHolder.getValue();
            DetectTaskRunnable task = new DetectTaskRunnable(queue, record, 90);
            HandlerUtils.post((Handler) queue.handler.getValue(), task);
        }
        return Unit.INSTANCE;
    }
}
