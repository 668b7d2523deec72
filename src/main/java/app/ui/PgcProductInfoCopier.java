/*
 * Function that copies a sub-package page state and returns the copy. It passes the stored product
 * info as the fourth field argument, null for the other field arguments and the constant 495 as
 * given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import kotlin.jvm.functions.Function1;

public final class PgcProductInfoCopier extends Lambda implements Function1 {
    public final PGCSubscriptionProductDetailWithTemplateInfo productInfo;

    public PgcProductInfoCopier(PGCSubscriptionProductDetailWithTemplateInfo productInfo) {
        super(1);
        this.productInfo = productInfo;
    }

     @Override
     public final Object invoke(Object argument){
        SubPackagePageState state = (SubPackagePageState) argument;
        return SubPackagePageState.copy(state, null, null, null, productInfo, null, null, null, 495);
     }
}
