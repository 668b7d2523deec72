/*
 * Coroutine body that asks a ViewCacheManager to preload views around the visible range of a
 * RecyclerView. invokeSuspend reads the first and last visible positions from a
 * LinearLayoutManager, using -1 for another kind of layout manager, and calls preloadAround only
 * when the RecyclerView is a PowerList. The work runs between trace begin and end markers. A
 * Throwable from the preload step is caught and stored in a failure result. create builds a fresh
 * instance for each run, and invoke chains create with invokeSuspend.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMeta(c = "com.bytedance.ies.powerlist.optimize.preload.ViewCacheAbility$onScrolled$1",
        f = "ViewCacheExtension.kt", l = {}, m = "invokeSuspend")
public final class OnScrolledCoroutine extends SuspendLambda implements Function2 {

    public Object scope;
    public final RecyclerView recyclerView;
    public final ViewCacheManager viewCacheManager;

    public OnScrolledCoroutine(RecyclerView recyclerView, ViewCacheManager viewCacheManager,
                        Continuation<? super OnScrolledCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.recyclerView = recyclerView;
        this.viewCacheManager = viewCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("ViewCacheAbility@bdf3.onScrolled$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the guarded block starts.
        ResultUtils.throwOnFailure(obj);
        RecyclerView recyclerView = this.recyclerView;
        ViewCacheManager viewCacheManager = this.viewCacheManager;
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            LinearLayoutManager linearLayoutManager2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            // With a LinearLayoutManager showing items 3 to 7, preloadAround gets 3 and 7. With no
            // layout manager, or one that is not a LinearLayoutManager, both positions are -1 and
            // are still passed on if the view is a PowerList.
            int firstPos = linearLayoutManager2 != null ? linearLayoutManager2.findFirstVisibleItemPosition() : -1;
            RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
            if (layoutManager2 instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager2;
            }
            LinearLayoutManager linearLayoutManager3 = linearLayoutManager;
            int lastPos = linearLayoutManager3 != null ? linearLayoutManager3.findLastVisibleItemPosition() : -1;
            RecyclerView recyclerView2 = recyclerView;
            // Only a PowerList is preloaded; a plain RecyclerView skips the call.
            if (recyclerView2 instanceof PowerList) {
                PowerList powerList = (PowerList) recyclerView2;
                PowerList powerList2 = powerList;
                viewCacheManager.preloadAround(powerList2, firstPos, lastPos);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        // Unit is returned whether the preload ran, was skipped or threw, so the coroutine
        // finishes normally.
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("ViewCacheAbility@bdf3.onScrolled$1");
        return unit2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both captured references into a new instance and stores the receiver in its scope
        // field.
        OnScrolledCoroutine coroutine = new OnScrolledCoroutine(this.recyclerView, this.viewCacheManager, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value. The body has no suspension points,
        // so it finishes within this call.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
