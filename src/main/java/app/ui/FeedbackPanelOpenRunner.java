/*
 * Coroutine body that shows a loading dialog when resumed, between trace begin and end markers
 * that share one label. It finishes in a single step without suspending, and every invoke runs a
 * freshly created copy over the same dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelOpenHelper$open$2$1", f = "FeedbackPanelOpenHelper.kt", l = {}, m = "invokeSuspend")
public final class FeedbackPanelOpenRunner extends SuspendLambdaBase implements Function2 {

    // Captured dialog, shared by every instance that create() makes.
    public final LoadingDialog3 dialogBuilder;

    // Constructor
    public FeedbackPanelOpenRunner(LoadingDialog3 dialogBuilder, CoroutineContinuation<? super FeedbackPanelOpenRunner> continuation) {
        super(2, (CoroutineContinuation) continuation); // Call super constructor with argument count
        this.dialogBuilder = dialogBuilder;
    }

    // Create new coroutine instance
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored; the new instance gets the same dialog and the given
        // continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FeedbackPanelOpenRunner(dialogBuilder, (CoroutineContinuation) continuation);
    }

    // Dispatch to invokeSuspend
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FeedbackPanelOpenRunner) create(coroutineScope, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Execute the coroutine logic
    @Override
    public final Object invokeSuspend(Object obj) {
        // If throwOnFailure below throws, the dialog is not shown and the end marker is not
        // reached.
        TraceLogger.begin("FeedbackPanelOpenHelper@aa11.open$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj); // Check for error
        DialogUtils2.show(dialogBuilder); // Show the dialog
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedbackPanelOpenHelper@aa11.open$2$1");
        return unit;
    }
}
