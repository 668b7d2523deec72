/*
 * A coroutine body that resets the visible state of the mix-feed fragment. It empties a nested
 * container in the fragment's view, resets the status view, stops the refresh indicator and hides
 * the loading view. Each step checks for its missing view or field before using it, so a fragment
 * whose view is already gone simply skips those steps. Nothing suspends, and the body returns Unit
 * after one pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment$clearOldData$1$2", f = "SearchJediMixFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class ClearOldDataCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final SearchJediMixFeedFragment fragment;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchJediMixFeedFragment@aa43.clearOldData$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume value before any view is touched.
        ResultUtils.throwOnFailure(value);
        SearchJediMixFeedFragmentHelper helper = SearchJediMixFeedFragmentHelper.INSTANCE;
        Fragment fragment = this.fragment;
        // getClass here only forces a null check on the helper, and the helper is not otherwise
        // called.
        helper.getClass();
        View rootView = fragment.getView();
        ViewGroup group = null;
        // The outer container is looked up by id in the root view. A null root leaves it null, and
        // clearing is skipped.
        View container = rootView == null ? null : rootView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.hue);
        if(container instanceof ViewGroup && container != null) {
            // The inner view is searched only under the outer container, and it is cleared only if
            // it is also a ViewGroup.
            View child = container.findViewById(com.ss.android.ugc.tiktok.lite.R.id.hq_);
            if(child instanceof ViewGroup) {
                group = (ViewGroup)child;
            }
            if(group != null) {
                ViewUtils2.clearChildren(group);
            }
        }
        SearchJediMixFeedFragment mixFeedFragment = this.fragment;
        // The status and refresh resets run only while isViewValid is true. Each field is
        // null-checked before its getter is called.
        if(mixFeedFragment.isViewValid()) {
            if(mixFeedFragment.statusView != null) {
                mixFeedFragment.getStatusView().reset();
            }
            if(mixFeedFragment.refreshLayout != null) {
                mixFeedFragment.getRefreshLayout().setRefreshing(false);
            }
        }
        View loadingView = this.fragment.loadingView;
        if(loadingView != null) {
            // The old visibility is read before hiding so the animator gets both the start and end
            // states. Here 8 is View.GONE.
            int visibility = loadingView.getVisibility();
            loadingView.setVisibility(8);
            VisibilityAnimator.animate(visibility, 8, loadingView);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchJediMixFeedFragment@aa43.clearOldData$1$2");
        return unit;
    }

    public ClearOldDataCoroutine(SearchJediMixFeedFragment fragment, Continuation<? super ClearOldDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope value is ignored, and only the fragment is carried over.
        return (Continuation<Unit>) (Continuation) new ClearOldDataCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation<? super Unit> continuation) {
        // Builds a new instance for this continuation and runs its body immediately with Unit.
        return ((ContinuationImpl) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
