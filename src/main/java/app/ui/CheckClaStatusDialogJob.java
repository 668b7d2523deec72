/*
 * Coroutine body that shows a toast with the yia string resource, attached to the fragment or to
 * the host activity depending on FragmentFeatureFlag, between trace markers; invoke builds a fresh
 * copy through create and runs it at once.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM;

import excluded.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM$checkCLAStatus$2", f = "SearchEllipsisVM.kt", l = {}, m = "invokeSuspend")
public final class CheckClaStatusDialogJob extends SuspendLambda implements Function2 {
    public final SearchEllipsisVM vm;
    public final Fragment fragment;
    public final HostActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchEllipsisVM@dbf6.checkCLAStatus$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so no toast is shown.
        ResultUtils.throwOnFailure(obj);
        SearchEllipsisVM searchEllipsisVM = this.vm;
        Fragment fragment = this.fragment;
        HostActivity host = this.activity;
        // Only the vm's class is touched; nothing from its state feeds the toast.
        searchEllipsisVM.getClass();
        // The toast is anchored to the fragment when the flag is on, otherwise to the host
        ToastBuilder toastBuilder;
        if (FragmentFeatureFlag.isEnabled()) {
            toastBuilder = new ToastBuilder(fragment);
        } else {
            toastBuilder = new ToastBuilder(host);
        }
        // Text is set before show, so the toast appears with the string already applied.
        toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.yia);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchEllipsisVM@dbf6.checkCLAStatus$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance holding the same vm, fragment and host.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckClaStatusDialogJob(SearchEllipsisVM vm, Fragment fragment, HostActivity host, Continuation<? super CheckClaStatusDialogJob> continuation) {
        super(2, (Continuation) continuation);
        this.vm = vm;
        this.fragment = fragment;
        this.activity = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; all three captured references are copied unchanged
        // into the new instance.
        return (Continuation<Unit>) (Continuation) new CheckClaStatusDialogJob(this.vm, this.fragment, this.activity, (Continuation) continuation);
    }
}
