/*
 * Zero-argument function reference named postDetectTask on a FrameDetectorState; its invoke
 * ignores that receiver and works through the static detect task queue, posting a task carrying an
 * empty record and then a detect task to the queue's handler.
 */
package app.ui;

import Y.DetectTaskRunnable;
import Y.DetectTaskRunnableAlt;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetectTaskPoster extends FunctionReferenceBase implements Function0 {
    public DetectTaskPoster(FrameDetectorState detector) {
        super(0, detector, FrameDetectorState.class, "postDetectTask", "postDetectTask()V", 0);
    }

    @Override
    public final Object invoke() {
        LazyValue taskHolder = FrameDetectorState.detectTaskHolder;
        // Post an empty record first, then the detect task, both on the queue's handler
        DetectTaskQueue queue = (DetectTaskQueue) taskHolder.getValue();
        EmptyDetectRecord record = new EmptyDetectRecord();
        DetectTaskRunnable recordTask = new DetectTaskRunnable(queue, record, 90);
        HandlerUtils.post((Handler) queue.handler.getValue(), recordTask);
        // The holder is read again rather than reusing the first queue, so the second task goes to
        // whichever queue this read yields.
        DetectTaskQueue queue2 = (DetectTaskQueue) taskHolder.getValue();
        DetectTaskRunnableAlt detectTask = new DetectTaskRunnableAlt(queue2, 230);
        HandlerUtils.post((Handler) queue2.handler.getValue(), detectTask);
        return Unit.INSTANCE;
    }
}
