/*
 * Tracking event "tiktokec_popup_show", whose common parameters tag the popup as
 * "nonaffiliate_product".
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public final class PopupShowEvent extends EcomEvent {
    @Override
    public HashMap<String, Object> getCommonParams() {
        return MapUtilsKt.hashMapOf(new Pair<>("popup_name", "nonaffiliate_product"));
    }

    public PopupShowEvent() {
        super("tiktokec_popup_show");
    }
}
