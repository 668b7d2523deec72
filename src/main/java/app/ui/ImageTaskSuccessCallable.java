/*
 * Success step for an image compile task. It runs the task's optional finish hook, launches a
 * completion action for the task, and then tells the upload sink about the result and the
 * watermark flag. Trace markers bracket the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageTaskSuccessCallable<V> implements Callable {
    public final ImageGroupCompileTask task;
    public final SynthetiseResult result;
    public final boolean hasWatermark;

    public ImageTaskSuccessCallable(ImageGroupCompileTask task, SynthetiseResult result, boolean hasWatermark) {
        this.task = task;
        this.result = result;
        this.hasWatermark = hasWatermark;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ImageGroupWaveCompileTask@9fd4.onTaskSuccess$1");
        // The finish hook is optional, and a null hook is simply skipped.
        Function0<Unit> onFinished = this.task.onFinished;
        if (onFinished != null) {
            onFinished.invoke();
        }
        // The completion action is launched before the sink is notified, and it receives the task
        // with no extra argument.
        CoroutineLauncher6.launch(new PublishCompleteAction(this.task, null));
        UploadStateSink sink = this.task.uploadStateSink == null ? null : this.task.uploadStateSink;
        if (sink != null) {
            // Skipped when no sink is attached; the hook and the launch still happen.
            sink.onSuccess(this.result, this.hasWatermark);
        }
        Unit unit = Unit.INSTANCE;

        TraceLogger.end("ImageGroupWaveCompileTask@9fd4.onTaskSuccess$1");
        return unit;
    }
}
