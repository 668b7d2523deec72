/*
 * Read-only reference to skuHeaderTopLabels on the SkuState from the sea.vm package, not the vm
 * package that most accessors here use. get casts to that type and returns the
 * SkuHeaderTopLabelsGroup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuHeaderTopLabelsAccessor extends PropertyReference1Impl {
    public static final SkuHeaderTopLabelsAccessor INSTANCE = new SkuHeaderTopLabelsAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSkuHeaderTopLabels();
    }

    public SkuHeaderTopLabelsAccessor() {
        super(SkuState.class, "skuHeaderTopLabels", "getSkuHeaderTopLabels()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/SkuHeaderTopLabelsGroup;", 0);
    }
}
