/*
 * Abstract module event whose common parameters default to module_name set to price. Subclasses
 * may replace that default, and callers add extra fields to the inherited params map through
 * addParams and setCouponCount.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public abstract class ModuleEvent2 extends EcomEvent {
    @Override
    public HashMap<String, Object> getCommonParams() {
        return MapUtilsKt.hashMapOf(new Pair<>("module_name", "price"));
    }

    public ModuleEvent2(String eventName) {
        super(eventName);
    }

    public final void addParams(Map<String, ? extends Object> params) {
        this.params.putAll(params);
    }

    public final void setCouponCount(Integer availableCount) {
        // A null count leaves params untouched, so module_coupon_cnt is simply absent.
        if (availableCount != null) {
            availableCount.intValue();
            this.params.put("module_coupon_cnt", availableCount);
        }
    }
}
