/*
 * Mutable Kotlin property reference for SkuState.showLoadingSpinner. get reads the nullable
 * Boolean through the getter, and set writes one through setShowLoadingSpinner after casting the
 * receiver to SkuState.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class ShowLoadingSpinnerAccessor extends MutablePropertyReference1Impl {
    public static final ShowLoadingSpinnerAccessor INSTANCE = new ShowLoadingSpinnerAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getShowLoadingSpinner();
    }

    /**
     * The value is cast to Boolean, so a non-Boolean argument throws ClassCastException, while
     * null passes through to the setter.
     */
    @Override
    public final void set(Object state, Object value) {
        ((SkuState) state).setShowLoadingSpinner((Boolean) value);
    }

    public ShowLoadingSpinnerAccessor() {
        super(SkuState.class, "showLoadingSpinner", "getShowLoadingSpinner()Ljava/lang/Boolean;", 0);
    }
}
