/*
 * Function that copies a page state and returns the copy. It passes the stored product info as the
 * fourth field argument, null for the other field arguments and the constant 495 as given.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import kotlin.jvm.functions.Function1;

public final class ProductInfoCopier extends Lambda implements Function1 {
    public final SubscriptionProductDetailWithTemplateInfo productInfo;

    public ProductInfoCopier(SubscriptionProductDetailWithTemplateInfo productInfo) {
        super(1);
        this.productInfo = productInfo;
    }

     @Override
     public final Object invoke(Object argument){
        PackagePageState3 state = (PackagePageState3) argument;
        return PackagePageState3.copy(state, null, null, null, productInfo, null, null, null, 495);
     }
}
