/*
 * Ecommerce event with empty common parameters that tags a promote_product entry as either a
 * button or a module.
 */
package app.ui;

import java.util.HashMap;

public final class PromoteProductEvent extends EcomEvent {
    @Override
    public final HashMap<String, Object> getCommonParams() {
        // A fresh empty map is returned on each call.
        return new HashMap<>();
    }

    public PromoteProductEvent(String str) {
        super(str);
    }

    public final void putPromoteKey(boolean z) {
        // True stores under button_name, false under module_name; calls with both flags leave both
        // keys set.
        if (z) {
            this.params.put("button_name", "promote_product");
        } else {
            this.params.put("module_name", "promote_product");
        }
    }
}
