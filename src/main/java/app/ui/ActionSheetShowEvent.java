/*
 * Tracking event for an action sheet shown on the product detail page; its common params always
 * hold action_sheet_for and hold has_shipping_address only when that flag is non-null.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public final class ActionSheetShowEvent extends EcomEvent {
    public final String actionSheetFor;
    public final Boolean hasShippingAddress;

    @Override
    public final HashMap<String, Object> getCommonParams() {
        HashMap result = MapUtilsKt.hashMapOf(new Pair<String, Object>("action_sheet_for", actionSheetFor));

        Boolean hasShipping = hasShippingAddress;
        if (hasShipping != null) {
            // true maps to "yes" and false to "no", so Boolean.TRUE gives
            // has_shipping_address=yes; a null flag leaves the key out.
            result.put("has_shipping_address", hasShipping ? "yes" : "no");
        }
        return result;
    }

    public ActionSheetShowEvent(String actionSheetFor, Boolean hasShippingAddress) {
        super("tiktokec_product_detail_page_action_sheet_show");
        this.actionSheetFor = actionSheetFor;
        this.hasShippingAddress = hasShippingAddress;
    }
}
