/*
 * Tracks a panel view's visibility state and publishes each transition on a subject. When the
 * constructor gets a third view, it builds an animation listener from it; show and hide then start
 * animations, and PanelAnimationListener finishes them and replays any action queued during a
 * transition. Without a listener, show and hide take effect at once. getPresenter reduces the
 * event stream to true on pre-show and false on pre-hide.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ExpressionPanelController implements FilterPanel2 {
    public final View view;
    public final EffectPanelListener3 listener;
    /**
     * Holds an action requested while a transition runs; PanelAnimationListener replays it when
     * the animation ends and then resets it to NONE.
     */
    public PendingAction pendingAction;
    public final Subject visibilityEvents;
    public VisibilityState2 visibilityState;

    @Override
    public final FilterChain2 getPresenter() {
        // Keeps only PRE_SHOW and PRE_HIDE, then maps them to true and false; the sequence
        // PRE_SHOW, SHOWN, PRE_HIDE, HIDDEN yields true, false.
        return observeVisibility()
                .filter(PreShowOrHideFilter.INSTANCE)
                .map(PreShowMapper.INSTANCE);
    }

    @Override
    public final ObservableWrapper4 observeVisibility() {
        return new ObservableWrapper4<>(this.visibilityEvents);
    }

    @Override
    public final boolean isShowing() {
        VisibilityState2 visibility = this.visibilityState;
        return visibility == VisibilityState2.SHOWING || visibility == VisibilityState2.SHOWN;
    }

    @Override
    public final void showImmediately() {
        // Emits PRE_SHOW and then SHOWN back to back, so subscribers see the same order of events
        // as in an animated show.
        this.visibilityState = VisibilityState2.SHOWN;
        ViewUtils5.setVisibility(0, this.view);
        this.visibilityEvents.onNext(FilterState6.PRE_SHOW);
        this.visibilityEvents.onNext(FilterState6.SHOWN);
    }

    @Override
    public final void clearState() {
        this.visibilityState = VisibilityState2.HIDE;
        ViewUtils5.setVisibility(8, this.view);
        this.visibilityEvents.onNext(FilterState6.PRE_HIDE);
        this.visibilityEvents.onNext(FilterState6.HIDDEN);
    }

    @Override
    public final void hide() {
        if (this.listener != null) {
            // Dispatches on the position of the current state in VisibilityState2.
            int ordinal = this.visibilityState.ordinal();
            if (ordinal != 1) {
                if (ordinal != 3 && ordinal != 4) {
                    this.visibilityState = VisibilityState2.HIDING;
                    this.listener.startHide(new TransitionStepAdapter());
                    return;
                }
                this.pendingAction = PendingAction.NONE;
                return;
            }
            this.pendingAction = PendingAction.HIDE;
            return;
        }
        // With no listener there is no animation, so the panel goes GONE and both hide events fire
        // immediately.
        clearState();
    }

    @Override
    public final void show() {
        if (this.listener != null) {
            // Dispatches on the position of the current state in VisibilityState2.
            int ordinal = this.visibilityState.ordinal();
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    this.visibilityState = VisibilityState2.SHOWING;
                    this.listener.startShow(new TransitionStepAdapter());
                    return;
                }
                this.pendingAction = PendingAction.SHOW;
                return;
            }
            this.pendingAction = PendingAction.NONE;
            return;
        }
        showImmediately();
    }

    public ExpressionPanelController(View view, View view2, View view3, Function1<? super View, ? extends EffectPanelListener3> function1) {
        this.view = view;
        // The factory runs only when the third view is non-null; otherwise the controller works
        // without animation.
        this.listener = view3 != null ? function1.invoke(view3) : null;
        this.visibilityState = VisibilityState2.UNKNOWN;
        this.pendingAction = PendingAction.NONE;
        this.visibilityEvents = new Subject<>();
        if (this.listener != null) {
            this.listener.setAnimationListener(new PanelAnimationListener(this, view2));
        }
    }


}
