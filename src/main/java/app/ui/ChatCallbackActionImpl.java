/*
 * Wraps a possibly null CallbackAction behind ChatCallbackAction, and every query treats a null
 * action as having no callback and no modal. Executing forwards only ACTIVITY_CALLBACK actions to
 * the CallbackHandler2 ability of the given provider, passing the action's callback id and the
 * generated node.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.data.CallbackAction;
import com.ss.android.ugc.tools.data.ConfirmModal;

public final class ChatCallbackActionImpl implements ChatCallbackAction {
    /**
     * May be null; each method checks it before reading its fields.
     */
    public final CallbackAction action;

    public ChatCallbackActionImpl(CallbackAction action) {
        this.action = action;
    }

    @Override
    public final void execute(AbilityProvider3 provider, AIChatGenNode genNode) {
        CallbackAction callbackAction = action;
        if (callbackAction != null) {
            CallbackActionType actionType = callbackAction.actionType;
            if (actionType == CallbackActionType.ACTIVITY_CALLBACK) {
                // The handler is used without a null check, so the provider must have a
                // CallbackHandler2 registered when the type is ACTIVITY_CALLBACK.
                CallbackHandler2 handler2 = provider.getAbility(CallbackHandler2.class);
                int callbackId = action.callbackID;
                // The generated node travels as the Parcelable parameter, and the flag is always
                // true here.
                handler2.handleCallback(callbackId, genNode, true);
            } else {
                // Any other action type leaves execute with no effect.
                return;
            }
        }
    }

    @Override
    public final boolean hasCallback() {
        return action != null;
    }

    @Override
    public final ConfirmModal getConfirmModal() {
        CallbackAction callbackAction = action;
        if (callbackAction != null) {
            return callbackAction.callbackConfirmModal;
        } else {
            return null;
        }
    }

    @Override
    public final boolean needsConfirmation() {
        CallbackAction callbackAction = action;
        // True only when an action exists and carries a modal; a null action and an action without
        // a modal both give false.
        return callbackAction != null && callbackAction.callbackConfirmModal != null;
    }
}
