/*
 * Exposes contentList of the sku.vm SkuState as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuContentListProperty extends PropertyReference1Impl {
    public static final SkuContentListProperty INSTANCE = new SkuContentListProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getContentList();
    }

    public SkuContentListProperty() {
        // The name and signature here must match the getter invoked in get.
        super(SkuState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
