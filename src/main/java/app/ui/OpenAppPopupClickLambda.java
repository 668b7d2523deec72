/*
 * Click handler that logs the not_now button of an open-app popup as a
 * ttsocial_whee_open_app_popup_click event, tagged with the captured entry source and method.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenAppPopupClickLambda extends Lambda implements Function1 {
    public final String $enterFrom;
    public final String $enterMethod;

    public OpenAppPopupClickLambda(String str, String str2) {
        super(1);
        this.$enterFrom = str;
        this.$enterMethod = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object impressionContext) {
        EventSender eventSender = ServiceLocator15.instance.getEventSender();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("enter_from", this.$enterFrom);
        pairs[1] = new Pair<>("enter_method", this.$enterMethod);
        // The button name is fixed, so this lambda reports only that one button.
        pairs[2] = new Pair<>("button_name", "not_now");
        eventSender.sendEvent("ttsocial_whee_open_app_popup_click", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
