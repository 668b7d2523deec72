/*
 * Coroutine block that answers whether sleep-hour handling should be held back because a
 * full-screen top-view ad is showing. It walks from the component's panel fragment to its
 * activity, then to that activity's ad home-page view model. A missing fragment, or an activity of
 * any other type, yields false. The block has no suspension point, so it finishes in one pass and
 * returns a boxed Boolean.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent$onVideoFirstRenderOrComplete$shouldBlockByFullAdsTopView$1",
        f = "SleepHourComponent.kt", l = {}, m = "invokeSuspend")
public final class CheckCoroutineBlock extends SuspendLambda implements Function2 {
    public final SleepHourComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$shouldBlockByFullAdsTopView$1");
        IntrinsicsKt.getCoroutineSuspended();
        // The resume value is checked before any work is done.
        ResultUtils.checkResult(result);
        Fragment fragment = component.getPanelContext().fragment;
        // A panel without a fragment gives a null activity, which leads straight to a false
        // answer.
        FragmentActivity activity = fragment != null
                ? fragment.getActivity()
                : null;
        boolean shouldBlock = false;
        // instanceof already excludes null, so only a HostActivity reaches the view-model lookup;
        // any other activity keeps shouldBlock false.
        if ((activity instanceof HostActivity) && activity != null) {
            shouldBlock = AdHomePageDataVms.getAdHomePageDataVm((HostActivity) activity).isFullAdsTopViewShowing();
        }
        Boolean res = Boolean.valueOf(shouldBlock);
        TraceLogger.end("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$shouldBlockByFullAdsTopView$1");
        return res;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh block through create and starts it with Unit, so no state
        // carries over between calls.
        return ((CheckCoroutineBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckCoroutineBlock(SleepHourComponent component, Continuation<? super CheckCoroutineBlock> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // The first argument is ignored; only the component and the new completion are carried
        // into the copy.
        return (Continuation<Unit>) (Continuation) new CheckCoroutineBlock(component, (Continuation) completion);
    }
}
