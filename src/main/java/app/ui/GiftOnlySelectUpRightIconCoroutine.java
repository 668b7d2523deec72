package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pushes one fixed selection state into the view model. The boolean is captured at construction,
 * and every copy made by create reuses it.
 */
@CoroutineDebugInfo(
        className = "com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.GiftOnlySelectUtils$getUpRightIconView$1$1$1$1$1",
        fileName = "GiftOnlySelectUtils.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class GiftOnlySelectUpRightIconCoroutine extends SuspendLambda
        implements Function2 {

    public final UpRightIconViewModel viewModel;
    public final boolean selected;

    /**
     * @param viewModel The icon view model to update
     * @param selected The new selection state
     * @param completion The continuation to resume with the result of this coroutine
     */
    public GiftOnlySelectUpRightIconCoroutine(UpRightIconViewModel viewModel, boolean selected,
                                               Continuation<? super GiftOnlySelectUpRightIconCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.selected = selected;
    }

    @Override
    public final Continuation<Unit> create(Object o1, Continuation<?> completion) {
        // Both captured values are copied, so a relaunch applies the same state, not a newer one.
        return (Continuation<Unit>) (Continuation) new GiftOnlySelectUpRightIconCoroutine(viewModel, selected, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((GiftOnlySelectUpRightIconCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The icon-update resumption point.
     * Applies the captured boolean selection state to the captured view model.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("GiftOnlySelectUtils@aa22.getUpRightIconView$1$1$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // This runs only after the failure check, so a failed result leaves the view model
        // unchanged.
        viewModel.setSettingSelected(selected);

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("GiftOnlySelectUtils@aa22.getUpRightIconView$1$1$1$1$1");

        return unitResult;
    }
}
