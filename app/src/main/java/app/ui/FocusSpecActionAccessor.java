/*
 * Singleton reference to SkuState.focusSpecAction, which holds a SpecData value. get casts the
 * Object receiver to SkuState and calls getFocusSpecAction, and the constructor registers the
 * owner, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FocusSpecActionAccessor extends PropertyReference1Impl {
    public static final FocusSpecActionAccessor INSTANCE = new FocusSpecActionAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getFocusSpecAction();
    }

    public FocusSpecActionAccessor() {
        super(SkuState.class, "focusSpecAction", "getFocusSpecAction()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/SpecData;", 0);
    }
}
