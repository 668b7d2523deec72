/*
 * Kotlin property reference object for SkuState's String purchaseNotice, shared through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPurchaseNoticeRef extends PropertyReference1Impl {
    public static final SeaPurchaseNoticeRef INSTANCE;

    static {
        INSTANCE = new SeaPurchaseNoticeRef();
    }

    public SeaPurchaseNoticeRef() {
        super(SkuState.class, "purchaseNotice", "getPurchaseNotice()Ljava/lang/String;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // The cast is unchecked, so an argument that is not a SkuState throws ClassCastException
        // before the getter runs.
        return ((SkuState)state).getPurchaseNotice();
    }
}
