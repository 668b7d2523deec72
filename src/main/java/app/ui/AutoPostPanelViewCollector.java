/*
 * Suspend lambda that receives each LoadingData value and drives the dialog's toggle view from it.
 * invoke builds a fresh copy through create, stores the emitted value in L$0, then runs
 * invokeSuspend on that copy. The body never suspends. While loading, it marks the toggle as
 * loading. On success or failure, it stops the loading display, detaches the click handler, sets
 * the checked state from the Boolean payload and reattaches the dialog's clickHandler.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseSuspendContinuation;

/**
 * Collects loading data and updates the switch on the panel.
 */
@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog$onViewCreated$2", f = "AutoPostLivingPanelDialog.kt", l = {}, m = "invokeSuspend")
public final class AutoPostPanelViewCollector extends SuspendLambdaBase implements Function2 {
    // Value emitted for this run. create sets it and invokeSuspend reads it once as LoadingData.
    public Object L$0;
    public final AutoPostLivingPanelDialog dialog;

    public AutoPostPanelViewCollector(AutoPostLivingPanelDialog autoPostLivingPanelDialog, SuspendContinuation<? super AutoPostPanelViewCollector> ks) {
        super(2, (SuspendContinuation) ks);
        this.dialog = autoPostLivingPanelDialog;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        // The copy keeps the same dialog, so every emission updates the one panel this lambda was
        // made for.
        AutoPostPanelViewCollector autoPostPanelViewCollector = new AutoPostPanelViewCollector(this.dialog, (SuspendContinuation) ks);
        autoPostPanelViewCollector.L$0 = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) autoPostPanelViewCollector;
    }

    @Override
    public final Object invoke(Object loadingData, Object continuation) {
        // Each emission runs on its own instance from create, so one value's L$0 is never seen by
        // another run. Unit is passed as the resume value.
        return ((BaseSuspendContinuation) (Object) create(loadingData, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPostLivingPanelDialog@f7a.onViewCreated$2");
        // The result is discarded because the body has no suspension points.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure, before any view is touched.
        ResultUtils.throwOnFailure(obj);
        LoadingData loadingData = (LoadingData) this.L$0;
        AutoPostLivingPanelDialog autoPostLivingPanelDialog = this.dialog;
        LoadingState loadingState = loadingData.loadingState;
        // SUCCESS and FAILED share one branch, so a failed load also ends the loading display and
        // shows whatever payload it carries.
        switch (loadingState) {
            case SUCCESS:
            case FAILED:
                {
                    // toggleView is re-read and null-checked before each step, so with no view
                    // each step is skipped rather than throwing.
                    CheckableView checkableView2 = autoPostLivingPanelDialog.toggleView;
                    if (checkableView2 != null) {
                        checkableView2.setLoading(false);
                    }
                    // The listener is cleared before setChecked and restored afterwards, so the
                    // state change made here runs with no click handler attached.
                    CheckableView checkableView3 = autoPostLivingPanelDialog.toggleView;
                    if (checkableView3 != null) {
                        CommonHelpers.setClickListener(checkableView3, null);
                    }
                    CheckableView checkableView4 = autoPostLivingPanelDialog.toggleView;
                    if (checkableView4 != null) {
                        // A null payload leaves the toggle unchecked. For example, FAILED with
                        // data null gives setChecked(false).
                        Boolean bool = (Boolean) loadingData.data;
                        checkableView4.setChecked(bool != null ? bool.booleanValue() : false);
                    }
                    CheckableView checkableView5 = autoPostLivingPanelDialog.toggleView;
                    if (checkableView5 != null) {
                        CommonHelpers.setClickListener(checkableView5, autoPostLivingPanelDialog.clickHandler);
                    }
                    break;
                }
            case LOADING:
                {
                    CheckableView checkableView = autoPostLivingPanelDialog.toggleView;
                    if (checkableView != null) {
                        checkableView.setLoading(true);
                    }
                    break;
                }
            // Any other loading state leaves the toggle exactly as it was.
            default:
                break;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPostLivingPanelDialog@f7a.onViewCreated$2");
        return unit;
    }
}
