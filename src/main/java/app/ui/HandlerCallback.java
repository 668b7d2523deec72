/*
 * Handles Handler messages for two targets, chosen by kind. Kind 0 notifies every listener of a
 * scroll layout on message code 1001. Kind 1 dispatches a stored click position through a callback
 * on code 10000. Both return true for every message, even on a non-matching code, which tells the
 * Handler the message was consumed.
 */
package app.ui;

import android.os.Message;

public class HandlerCallback implements android.os.Handler.Callback {

    public static final boolean onMessageNotify(HandlerCallback self, Message msg) {
        if (msg.what == 1001) {
            for (ListenerNotifiable listener : ((NestedScrollLayout2) self.target).listeners) listener.notifyListener();
        }
        return true;
    }

    public static final boolean onMessageDispatchClick(HandlerCallback self, Message msg) {
        if (msg.what == 10000) {
            var state = (ClickState) self.target;
            var target = state.target;
            if (target != null) {
                // Nothing is dispatched unless the state's target, that target's handler and the
                // callback are all non-null.
                var handler = (ClickHandler) target.handler;
                if (handler != null) {
                    var callback = state.callback;
                    if (callback != null) callback.dispatch(handler, state.posX, state.posY);
                }
            }
        }
        return true;
    }
    public final int kind;
    public Object target;

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0 -> {
                return onMessageNotify(this, msg);
            }
            case 1 -> {
                return onMessageDispatchClick(this, msg);
            }
        }
        // Reached only for a kind other than 0 or 1, the one case that returns false.
        return false;
    }
    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
