/*
 * Runs a one-shot coroutine body for the AiMoji manage entry. If tabIndex is non-null it opens
 * favourite_tab through the holder's navigator; otherwise it shows a toast on the holder's root
 * view. In both cases it then hides the loading dialog. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit. The body never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：tabIndex 非空时打开 "favourite_tab"，否则 toast 提示；最后隐藏 loading。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.ui.AiMojiManageViewHolder$enterManagePage$1$1",
        f = "AiMojiBannerEntranceViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AiMojiManageEnterLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Only tested against null; the tab that opens is always favourite_tab.
    public final Integer tabIndex;
    public final StickerFooterViewHolder holder;
    public final LoadingDialog3 loadingDialog;

    public AiMojiManageEnterLambda(Integer tabIndex,
                                   StickerFooterViewHolder holder,
                                   LoadingDialog3 loadingDialog,
                                   Continuation<? super AiMojiManageEnterLambda> completion) {
        super(2, completion);
        this.tabIndex = tabIndex;
        this.holder = holder;
        this.loadingDialog = loadingDialog;
    }

    // Copies the three captured values into a new instance bound to the given completion; the
    // value argument is ignored.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AiMojiManageEnterLambda(tabIndex, holder, loadingDialog,
                (Continuation<? super AiMojiManageEnterLambda>) completion);
    }

    // Creating a new instance on every call means each invocation gets its own completion.
    @Override
    public final Object invoke(CoroutineContextHolder scope,
                               Continuation<? super Unit> completion) {
        return ((AiMojiManageEnterLambda) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AiMojiManageViewHolder@e077.enterManagePage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // Example: a tabIndex of 0 is non-null, so it takes the navigation branch.
        if (tabIndex != null) {
            holder.navigator.openTab("favourite_tab", false, false);
        } else {
            ToastBuilder6 builder = new ToastBuilder6(holder.rootView);
            builder.setText(com.ss.android.ugc.tiktok.lite.R.string.lg1);
            builder.show();
        }

        // Runs after either branch, so the loading dialog is hidden both when the tab opens and
        // when the toast is shown.
        ViewUtils5.hideLoading(loadingDialog);
        Unit value = Unit.INSTANCE;
        TraceLogger.end("AiMojiManageViewHolder@e077.enterManagePage$1$1");
        return value;
    }
}
