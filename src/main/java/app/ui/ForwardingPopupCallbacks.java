/*
 * Passes show, event, close and action-click callbacks to an optional delegate, but drops onResult
 * and onDismiss. The delegate therefore never learns the final result or the dismissal. With a
 * null delegate, every method does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

public final class ForwardingPopupCallbacks implements PopupCallbacks {
    public final PopupCallbacks delegate;

    public ForwardingPopupCallbacks(PopupCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onShow(ActionContext context) {
        if (this.delegate != null) {
            this.delegate.onShow(context);
        }
    }

    @Override
    public final void onEvent(String eventName, ActionContext context) {
        if (this.delegate != null) {
            this.delegate.onEvent(eventName, context);
        }
    }

    /**
     * Not forwarded, unlike CompositePopupCallbacks, which passes all six callbacks on. A delegate
     * that needs the result will not receive it through this wrapper.
     */
    @Override
    public final void onResult(Boolean result, String errorMsg) {}

    @Override
    public final void onDismiss() {}

    @Override
    public final void onClose(ActionContext context) {
        if (this.delegate != null) {
            this.delegate.onClose(context);
        }
    }

    @Override
    public final void onActionClick(UniversalPopupAction action, ActionContext context) {
        if (this.delegate != null) {
            this.delegate.onActionClick(action, context);
        }
    }
}
