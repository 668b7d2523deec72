/*
 * Dismisses the pin card through the host's PinCardHandler ability, passing along the close_reason
 * from the argument map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import java.util.Map;

public final class DismissPinCardHandler implements ActionHandler {
    public final ISeaLiveContextAbility ability;

    public DismissPinCardHandler(ISeaLiveContextAbility iSeaLiveContextAbility) {
        this.ability = iSeaLiveContextAbility;
    }

    @Override
    public final Object handle(Map map, Continuation continuation) {
        Object obj;
        if (map != null) {
            obj = map.get("close_reason");
        } else {
            obj = null;
        }
        // A missing, null or non-string close_reason skips the ability lookup and returns the
        // no-reason error. For example, a close_reason of 3 fails here even when a handler exists.
        if (obj instanceof String) {
            String str = (String) obj;
            if (str != null) {
                PinCardHandler pinCardHandler = this.ability.getEventCenter().getHost().getAbility(PinCardHandler.class);
                // The no-handler error can only occur once a valid string reason is present.
                if (pinCardHandler == null) {
                    ActionErrorCode actionErrorCode = ActionErrorCode.DISMISS_PIN_CARD_ERROR_NO_HANDLER;
                    return new ActionError(actionErrorCode.getCode(), actionErrorCode.getMessage(), null);
                }
                pinCardHandler.dismissPinCard(str);
                return new ActionSuccess(null, 3);
            }
        }
        ActionErrorCode actionErrorCode2 = ActionErrorCode.DISMISS_PIN_CARD_ERROR_NO_REASON;
        return new ActionError(actionErrorCode2.getCode(), actionErrorCode2.getMessage(), null);
    }
}
