/*
 * Page-state listener that drives the owning presenter's mention popup. An error on refresh or on
 * loading the next page dismisses it. Loading hides the spinner and schedules the presenter's
 * pending calculation after 500 ms. A finished load cancels that calculation, shows the list,
 * hides the empty and loading views, sends the list on and updates the height.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PopupHideCallback extends PageStateDispatcher {
    public final CommentPresenter owner;

    @Override
    public final void onNextError(Exception exc) {
        // Errors from loading the next page dismiss the popup just as refresh errors do.
        this.owner.dismiss();
    }

    @Override
    public final void onRefreshError(Exception exc) {
        this.owner.dismiss();
    }

    @Override
    public final void onRefreshLoading() {
        CommentPresenter commentPresenter = this.owner;
        // The loading view is hidden at once. Posting pendingCalculation with a 500 ms delay
        // defers the work, so a load that ends quickly can cancel it.
        ViewUtils3.hideView((View) commentPresenter.loadingView.getValue());
        View view = commentPresenter.mView;
        // With no view, nothing is posted, so onRefreshLoaded has nothing to cancel.
        if (view != null) {
            HandlerHook.viewPostDelay(view, commentPresenter.pendingCalculation, 500L);
        }
    }

    @Override
    public final void onRefreshLoaded(boolean z) {
        CommentPresenter commentPresenter = this.owner;
        CommentRecyclerView mentionList = commentPresenter.getMentionList();
        if (mentionList != null) {
            ViewUtils5.setVisibility(0, mentionList);
        }
        View view = commentPresenter.mView;
        if (view != null) {
            // Removes the callback posted in onRefreshLoading, so it does not run after the data
            // has arrived.
            HandlerHook.viewRemoveCallbacks(view, commentPresenter.pendingCalculation);
        }
        ViewUtils3.hideView((View) commentPresenter.emptyView.getValue());
        ViewUtils3.hideView((View) commentPresenter.loadingView.getValue());
        // The list is sent on before the height update, so the height reads the current mention
        // count.
        this.owner.dispatchMentionList();
        CommentHeightConfig heightConfig = this.owner.getHeightConfig();
        heightConfig.update(this.owner.getMentionCount());
    }

    public PopupHideCallback(CommentPresenter commentPresenter) {
        this.owner = commentPresenter;
    }
}
