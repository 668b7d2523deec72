/*
 * A one-shot coroutine body limits the width of a cell's tag view to the width of a reference
 * view. If the cell's container is currently visible, the work is handed to a layout-change
 * listener. Otherwise the reference width is read and applied at once. The body never suspends, so
 * one call to invoke runs it to completion and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.game.gamelist.GameTopicCell$fitGameEventNameWidth$1", f = "GameTopicCell.kt", l = {}, m = "invokeSuspend")
public final class FitEventNameSuspend extends SuspendLambdaBase implements Function2 {
    public final com.bytedance.android.livesdk.game.gamelist.GameTopicCell cell;

    public FitEventNameSuspend(com.bytedance.android.livesdk.game.gamelist.GameTopicCell cell, CoroutineContinuation<? super FitEventNameSuspend> continuation) {
        super(2, (CoroutineContinuation<Object>) continuation);
        this.cell = cell;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FitEventNameSuspend(cell, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body immediately,
        // so every call starts from new state.
        return ((SuspendContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("GameTopicCell@9877.fitGameEventNameWidth$1");
        SuspendIntrinsics.getSuspendedMarker();
        // Checks the incoming result before any view is touched.
        ResultUtils.throwOnFailure(result);
        com.bytedance.android.livesdk.game.gamelist.GameTopicCell cell = this.cell;
        // Visibility 0 is View.VISIBLE: a visible container gets a listener that reacts to its
        // next layout pass instead of a width read now.
        if (cell.getContainerLayout().getVisibility() == 0) {
            cell.getContainerLayout().addOnLayoutChangeListener(new ViewLayoutChangeListener(cell, 5));
        } else {
            // Reading the width through getValue() resolves the reference view on demand.
            Integer width = BoxingUtils.boxInt(((View) cell.widthReferenceView.getValue()).getWidth());
            // A width of 0 means the reference view has not been measured yet, and the tag's max
            // width is left as it was. A width of 320 sets the max width to 320.
            if (width.intValue() > 0) {
                cell.getTagView().setMaxWidth(width.intValue());
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("GameTopicCell@9877.fitGameEventNameWidth$1");
        return unit;
    }
}
