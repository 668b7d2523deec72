/*
 * Kotlin property reference to SkuState.buttonDynamicData, shared through the INSTANCE singleton;
 * get casts its argument to SkuState and returns the Map from getButtonDynamicData.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class ButtonDynamicDataProperty extends PropertyReference1Impl {
    public static final ButtonDynamicDataProperty INSTANCE = new ButtonDynamicDataProperty();

    public Object get(Object obj) {
        return ((SkuState) obj).getButtonDynamicData();
    }

    public ButtonDynamicDataProperty() {
        super(SkuState.class, "buttonDynamicData", "getButtonDynamicData()Ljava/util/Map;", 0);
    }
}
