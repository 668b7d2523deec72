/*
 * Coroutine body for the image list refresh path. It marks the drawer visible through the
 * fragment's lazy DrawerVisibilityState, then hands an IndexedRunnable built from the fragment to
 * HandlerHook.viewPost with the fragment's view. create makes a fresh instance bound to the same
 * fragment, and invoke runs it at once with Unit. The body has no suspension point, so it finishes
 * in one call.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 刷新图片列表协程
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment$initList$config$1$onRefresh$1$1$1", f = "TakoImageCreateTabFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshImageListCoroutine extends SuspendLambda implements Function2 {

    public final TakoImageCreateTabFragment tabFragment;

    public RefreshImageListCoroutine(TakoImageCreateTabFragment takoImageCreateTabFragment, Continuation<? super RefreshImageListCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.tabFragment = takoImageCreateTabFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is dropped; only the fragment carries over into the new instance.
        return (Continuation<Unit>) (Continuation)new RefreshImageListCoroutine(this.tabFragment, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body starts with Unit as its resume value.
        return ((RefreshImageListCoroutine)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoImageCreateTabFragment@e4bf.initList$config$1$onRefresh$1$1$1");
        CoroutineMarkers.coroutineSuspended();
        // A failed resume result is rethrown here, before any UI change.
        ResultChecks.throwOnFailure(obj);
        ((DrawerVisibilityState)this.tabFragment.drawerVisibilityLazy.getValue()).setVisible(true);
        Fragment fragment = this.tabFragment;
        View view = fragment.getView();
        // getView is null before the fragment's view exists or after it is destroyed. The post is
        // then skipped, and only the drawer change happens.
        if (view != null) {
            HandlerHook.viewPost(view, new IndexedRunnable(fragment, 117));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoImageCreateTabFragment@e4bf.initList$config$1$onRefresh$1$1$1");
        return unit;
    }
}
