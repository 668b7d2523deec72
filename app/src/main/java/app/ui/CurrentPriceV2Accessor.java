/*
 * Read-only Kotlin property reference for SkuState.currentPriceV2. get returns the
 * SpannableStringBuilder price text, and the constructor's signature string describes that getter
 * and its return type for the superclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentPriceV2Accessor extends PropertyReference1Impl {
    public static final CurrentPriceV2Accessor INSTANCE = new CurrentPriceV2Accessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getCurrentPriceV2();
    }

    public CurrentPriceV2Accessor() {
        super(SkuState.class, "currentPriceV2", "getCurrentPriceV2()Landroid/text/SpannableStringBuilder;", 0);
    }
}
