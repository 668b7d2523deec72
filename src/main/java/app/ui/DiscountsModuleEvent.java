/*
 * Abstract module event whose common parameters replace the parent's, so module_name reports
 * discounts instead of price.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public abstract class DiscountsModuleEvent extends ModuleEvent2 {
    @Override
    public HashMap<String, Object> getCommonParams() {
        return MapUtilsKt.hashMapOf(new Pair<>("module_name", "discounts"));
    }

    public DiscountsModuleEvent(String eventName) {
        super(eventName);
    }
}
