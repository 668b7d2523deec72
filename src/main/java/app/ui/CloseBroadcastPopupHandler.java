/*
 * Handles a close-popup request. It finds the BroadcastPopupHandler ability on the event center's
 * host and calls it with the popup key and close type read from the argument map. It returns an
 * ActionError when no handler is registered, and an ActionSuccess once closePopup returns. If
 * reading the map or calling closePopup throws, it returns a second kind of ActionError that
 * carries the thrown message.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import java.util.Map;

public final class CloseBroadcastPopupHandler implements ActionHandler {
    public final ISeaLiveContextAbility ability;

    public CloseBroadcastPopupHandler(ISeaLiveContextAbility iSeaLiveContextAbility) {
        this.ability = iSeaLiveContextAbility;
    }

    @Override
    public final Object handle(Map map, Continuation continuation) {
        Object obj;
        String str;
        Object obj2;
        Object result;
        BroadcastPopupHandler broadcastPopupHandler = this.ability.getEventCenter().getHost().getAbility(BroadcastPopupHandler.class);
        if (broadcastPopupHandler == null) {
            ActionErrorCode actionErrorCode = ActionErrorCode.CLOSE_BROADCAST_POPUP_ERROR_NO_HANDLER;
            return new ActionError(actionErrorCode.getCode(), actionErrorCode.getMessage(), null);
        }
        try {
            if (map != null) {
                obj = map.get("popup_key");
            } else {
                obj = null;
            }
            // A missing or non-string popup_key becomes null instead of failing. In the same way,
            // close_type must already be an Integer, so a Long value of 2 is passed on as null.
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                str = null;
            }
            if (map != null) {
                obj2 = map.get("close_type");
            } else {
                obj2 = null;
            }
            broadcastPopupHandler.closePopup(obj2 instanceof Integer ? (Integer) obj2 : null, str);
            result = new ActionSuccess(null, 3);
            ResultOps.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultOps.constructor_impl(result);
        }
        // Only the ResultFailure path yields a Throwable here; an ActionSuccess is returned
        // unchanged.
        Throwable error = ResultOps.exceptionOrNull_impl(result);
        if (error == null) {
            return result;
        }
        ActionErrorCode actionErrorCode2 = ActionErrorCode.CLOSE_BROADCAST_POPUP_ERROR_EXCEPTION;
        int code = actionErrorCode2.getCode();
        String message = error.getMessage();
        // Falls back to the error code's own message when the throwable has none, for example a
        // bare NullPointerException.
        if (message == null) {
            message = actionErrorCode2.getMessage();
        }
        return new ActionError(code, message, null);
    }
}
