/*
 * Callbacks for a popup's lifecycle: shown, named events, action clicks, close, a final result
 * with an optional error message, and dismissal.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

public interface PopupCallbacks {
    CallbackHolder Companion = CallbackHolder.INSTANCE;

    void onShow(ActionContext actionContext);

    void onEvent(String eventName, ActionContext actionContext);

    void onActionClick(UniversalPopupAction action, ActionContext actionContext);

    void onClose(ActionContext actionContext);

    void onResult(Boolean result, String errorMsg);

    void onDismiss();
}
