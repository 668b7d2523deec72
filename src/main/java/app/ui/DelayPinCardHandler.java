/*
 * Delays the pin card through the PinCardHandler ability on the event center's host, ignoring the
 * argument map. It returns an ActionError when no such ability exists and an ActionSuccess
 * otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import java.util.Map;

public final class DelayPinCardHandler implements ActionHandler {
    public final ISeaLiveContextAbility ability;

    public DelayPinCardHandler(ISeaLiveContextAbility iSeaLiveContextAbility) {
        this.ability = iSeaLiveContextAbility;
    }

    @Override
    public final Object handle(Map map, Continuation continuation) {
        PinCardHandler pinCardHandler = this.ability.getEventCenter().getHost().getAbility(PinCardHandler.class);
        if (pinCardHandler == null) {
            ActionErrorCode actionErrorCode = ActionErrorCode.DELAY_PIN_CARD_ERROR_NO_HANDLER;
            return new ActionError(actionErrorCode.getCode(), actionErrorCode.getMessage(), null);
        }
        // Unlike in the popup handler, an exception from delayPinCard is not caught and reaches
        // the caller.
        pinCardHandler.delayPinCard();
        return new ActionSuccess(null, 3);
    }
}
