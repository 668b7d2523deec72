/*
 * Moves a given view into the share panel fragment's content container as one coroutine step.
 * invoke builds a fresh copy through create and runs invokeSuspend at once with Unit. That step
 * first detaches the view from any current parent, then adds it to the container if the fragment
 * returns one.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ResumableImpl;

@SuspendTrace(c = "com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment$tryAddAdditionView$2$1", f = "SkeletonSharePanelFragment.kt", l = {}, m = "invokeSuspend")
public final class AddAdditionViewAction extends SuspendBlock implements Function2<CoroutineContextHolder, Resumable<? super Unit>, Object> {
    public final View additionView;
    public final SkeletonSharePanelFragment fragment;

    public AddAdditionViewAction(View additionView, SkeletonSharePanelFragment fragment, Resumable<? super AddAdditionViewAction> continuation) {
        this.additionView = additionView;
        this.fragment = fragment;
        super(2, (Resumable) continuation);
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        // Each call yields a new instance bound to the given continuation, carrying over the same
        // view and fragment; the scope argument is not kept.
        return (Resumable<Unit>) (Resumable) new AddAdditionViewAction(this.additionView, this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Resumable<? super Unit> continuation) {
        return ((ResumableImpl) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewParent parent;
        TraceLogger.begin("SkeletonSharePanelFragment@a513.tryAddAdditionView$2$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultChecks.checkResult(obj);
        View view = this.additionView;
        // A null view has no parent, so the removal step is skipped.
        if (view == null) {
            parent = null;
        } else {
            parent = view.getParent();
        }
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                // Detaching first matters because Android's addView throws IllegalStateException
                // when the child already has a parent, so a view shown elsewhere, or a second run
                // of this step, would otherwise crash.
                ViewHelper.removeFromParent(this.additionView, viewGroup);
            }
        }
        ViewGroup contentContainer = this.fragment.getContentContainer();
        // When the fragment has no container, the view stays detached after the removal above.
        if (contentContainer != null) {
            contentContainer.addView(this.additionView);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SkeletonSharePanelFragment@a513.tryAddAdditionView$2$1");
        return unit;
    }
}
