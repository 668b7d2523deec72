/*
 * Mutable Kotlin property reference for SkuState.addToCartButton: get reads it through the getter,
 * set writes it through setAddToCartButton, and INSTANCE is shared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class AddToCartButtonProperty extends MutablePropertyReference1Impl {
    public static final AddToCartButtonProperty INSTANCE = new AddToCartButtonProperty();

    public Object get(Object obj) {
        return ((SkuState) obj).getAddToCartButton();
    }

    public AddToCartButtonProperty() {
        super(SkuState.class, "addToCartButton", "getAddToCartButton()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/AddToCartButton;", 0);
    }

    /**
     * Both arguments are cast, so a non-SkuState target or a non-AddToCartButton value throws
     * ClassCastException, while a null value passes the cast.
     */
    public void set(Object obj, Object obj2) {
        ((SkuState) obj).setAddToCartButton((AddToCartButton) obj2);
    }
}
