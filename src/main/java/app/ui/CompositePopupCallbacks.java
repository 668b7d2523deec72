/*
 * Fans out every PopupCallbacks event to two delegates, always calling first and then second, and
 * skipping whichever is null. It lets two independent listeners be passed wherever a single
 * PopupCallbacks is expected. Arguments are handed to both delegates as received.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

public final class CompositePopupCallbacks implements PopupCallbacks {
    public final PopupCallbacks first;
    public final PopupCallbacks second;

    /**
     * Either argument may be null. When both are null, every callback does nothing.
     */
    public CompositePopupCallbacks(PopupCallbacks first, PopupCallbacks second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onShow(ActionContext context) {
        // The order is fixed: first always runs before second, so second sees any side effects
        // first produced for the same event. If first throws, second is not called for that event.
        if (this.first != null) {
            this.first.onShow(context);
        }
        if (this.second != null) {
            this.second.onShow(context);
        }
    }

    @Override
    public final void onEvent(String eventName, ActionContext context) {
        if (this.first != null) {
            this.first.onEvent(eventName, context);
        }
        if (this.second != null) {
            this.second.onEvent(eventName, context);
        }
    }

    @Override
    public final void onResult(Boolean result, String errorMsg) {
        // result and errorMsg reach both delegates unchanged, including null values. A null
        // Boolean is possible because the parameter is boxed.
        if (this.first != null) {
            this.first.onResult(result, errorMsg);
        }
        if (this.second != null) {
            this.second.onResult(result, errorMsg);
        }
    }

    @Override
    public final void onDismiss() {
        if (this.first != null) {
            this.first.onDismiss();
        }
        if (this.second != null) {
            this.second.onDismiss();
        }
    }

    @Override
    public final void onClose(ActionContext context) {
        if (this.first != null) {
            this.first.onClose(context);
        }
        if (this.second != null) {
            this.second.onClose(context);
        }
    }

    @Override
    public final void onActionClick(UniversalPopupAction action, ActionContext context) {
        if (this.first != null) {
            this.first.onActionClick(action, context);
        }
        if (this.second != null) {
            this.second.onActionClick(action, context);
        }
    }
}
