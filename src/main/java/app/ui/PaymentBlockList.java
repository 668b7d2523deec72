/*
 * Checks whether a payment instrument id appears on the block list held by a payment block model.
 * An empty id is never blocked, and a model with no list blocks nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOspPaymentBlockModel;

import java.util.List;

public final class PaymentBlockList {
    public static final EcOspPaymentBlockModel defaultBlockModel;
    public static final DeferredValue2 blockModelLazy;

    static {
        // Read before assignment; the value is not used.
        Object placeholder = PaymentBlockList.defaultBlockModel;
        defaultBlockModel = new EcOspPaymentBlockModel(null, null, null, 7, null);
        // The model is only read inside isBlockedPi, through getValue.
        blockModelLazy = LazyFactory2.lazy(ArrayLookup.get(129));
    }

    public static boolean isBlockedPi(String pi) {
        boolean isNotEmpty = StringParser.isNotEmpty(pi);
        boolean blocked = false;
        if (isNotEmpty) {
            // Contains uses String equals, so the match is exact and case-sensitive.
            List<String> blockPIList = ((EcOspPaymentBlockModel) blockModelLazy.getValue()).blockPIList;
            if (blockPIList != null && blockPIList.contains(pi)) {
                blocked = true;
            }
        }
        return blocked;
    }
}
