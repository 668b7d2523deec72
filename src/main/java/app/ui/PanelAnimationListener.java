/*
 * Receives the four animation callbacks of an ExpressionPanelController and completes its state
 * changes. The start callbacks make the panel and an optional companion view visible and emit the
 * matching PRE event. The end callbacks settle visibilityState, hide the companion view, emit the
 * final event and replay any queued show or hide.
 */
package app.ui;

import android.view.View;

public final class PanelAnimationListener extends AnimatorListenerBase4 {
    public final View view;
    public final ExpressionPanelController controller;

    @Override
    public final void onHideStart() {
        View view = this.view;
        if (view != null) {
            ViewUtils5.setVisibility(0, this.view);
        }
        this.controller.visibilityEvents.onNext(FilterState6.PRE_HIDE);
    }

    @Override
    public final void onHideEnd() {
        // The state is settled before the replay below, so show or hide finds a finished
        // transition rather than a running one.
        this.controller.visibilityState = VisibilityState2.HIDE;
        View view = this.view;
        if (view != null) {
            ViewUtils5.setVisibility(8, this.view);
        }
        // The panel itself goes GONE only after the hide animation ends, so it stays visible while
        // animating out.
        ViewUtils5.setVisibility(8, this.controller.view);
        this.controller.visibilityEvents.onNext(FilterState6.HIDDEN);
        ExpressionPanelController controller = this.controller;
        if (controller.pendingAction == PendingAction.SHOW) {
            this.controller.show();
        } else if (controller.pendingAction == PendingAction.HIDE) {
            this.controller.hide();
        }
        // Cleared after the replay, so a queued action runs at most once.
        this.controller.pendingAction = PendingAction.NONE;
    }

    @Override
    public final void onShowStart() {
        // The panel is made VISIBLE at the start of a show, whereas hiding it waits for onHideEnd.
        ViewUtils5.setVisibility(0, this.controller.view);
        View view = this.view;
        if (view != null) {
            ViewUtils5.setVisibility(0, this.view);
        }
        this.controller.visibilityEvents.onNext(FilterState6.PRE_SHOW);
    }

    @Override
    public final void onShowEnd() {
        this.controller.visibilityState = VisibilityState2.SHOWN;
        View view = this.view;
        if (view != null) {
            ViewUtils5.setVisibility(8, this.view);
        }
        this.controller.visibilityEvents.onNext(FilterState6.SHOWN);
        ExpressionPanelController controller = this.controller;
        if (controller.pendingAction == PendingAction.SHOW) {
            this.controller.show();
        } else if (controller.pendingAction == PendingAction.HIDE) {
            this.controller.hide();
        }
        this.controller.pendingAction = PendingAction.NONE;
    }

    public PanelAnimationListener(ExpressionPanelController controller, View view) {
        this.controller = controller;
        this.view = view;
    }
}
