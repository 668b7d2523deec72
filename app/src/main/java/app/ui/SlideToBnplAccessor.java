/*
 * Reference to slideToBnpl on the sea.vm SkuState. get casts the receiver to that class and
 * returns the nullable Boolean from getSlideToBnpl.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SlideToBnplAccessor extends PropertyReference1Impl {
    public static final SlideToBnplAccessor INSTANCE = new SlideToBnplAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSlideToBnpl();
    }

    public SlideToBnplAccessor() {
        super(SkuState.class, "slideToBnpl", "getSlideToBnpl()Ljava/lang/Boolean;", 0);
    }
}
