/*
 * Coroutine body that shows the same yia toast as CheckClaStatusDialogJob. The toast is attached
 * to the fragment when FragmentFeatureFlag is on and to the host activity otherwise, and runs
 * between trace markers. Invoke builds a fresh copy through create and runs it immediately.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM;

import excluded.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM$checkCLAStatus$3", f = "SearchEllipsisVM.kt", l = {}, m = "invokeSuspend")
public final class CheckClaStatusRetryJob extends SuspendLambda implements Function2 {
    public final SearchEllipsisVM vm;
    public final Fragment fragment;
    public final HostActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchEllipsisVM@dbf6.checkCLAStatus$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any toast is built.
        ResultUtils.throwOnFailure(obj);
        SearchEllipsisVM searchEllipsisVM = this.vm;
        Fragment fragment = this.fragment;
        HostActivity host = this.activity;
        // The vm is used only for getClass; none of its state affects the toast.
        searchEllipsisVM.getClass();
        // The toast is anchored to the fragment when the flag is on, otherwise to the host
        ToastBuilder toastBuilder;
        // The flag is read on every run, so a change takes effect on the next toast.
        if (FragmentFeatureFlag.isEnabled()) {
            toastBuilder = new ToastBuilder(fragment);
        } else {
            toastBuilder = new ToastBuilder(host);
        }
        toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.yia);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchEllipsisVM@dbf6.checkCLAStatus$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance holding the same vm, fragment and host, so repeated calls
        // each show a toast.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckClaStatusRetryJob(SearchEllipsisVM vm, Fragment fragment, HostActivity host, Continuation<? super CheckClaStatusRetryJob> continuation) {
        super(2, (Continuation) continuation);
        this.vm = vm;
        this.fragment = fragment;
        this.activity = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; the captured references move into the copy as they
        // are.
        return (Continuation<Unit>) (Continuation) new CheckClaStatusRetryJob(this.vm, this.fragment, this.activity, (Continuation) continuation);
    }
}
