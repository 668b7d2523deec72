/*
 * Deferred action that, when invoked, stores one card-bin flag under one cache key in
 * PaymentCacheHelper.concurrentCardBinFlags and returns Unit. The key and the flag are captured at
 * construction, so each invocation writes the same pair again.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentCacheWriter extends LambdaBase implements Function0 {
    public final String $cacheKey;
    public final boolean $flag;

    public PaymentCacheWriter(String str, boolean z) {
        this.$cacheKey = str;
        this.$flag = z;
        super(0);
    }

    @Override
    public final Object invoke() {
        PaymentCacheHelper.concurrentCardBinFlags.put(this.$cacheKey, this.$flag);
        return Unit.INSTANCE;
    }
}
