/*
 * Reports the gap between a user's regional price and the original gift's diamond count as a
 * LOCAL_CURRENCY_GIFT_PRICE_GAP error event, then runs the optional completion callback. Both
 * invoke arguments are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriceGapReportAction extends LambdaBase implements Function2 {
    public final Function0<Unit> $onDone;
    public final Diamond $originDiamond;
    public final int $userRegionPrice;

    public PriceGapReportAction(Function0<Unit> function0, int i, Diamond diamond) {
        super(2);
        this.$onDone = function0;
        this.$userRegionPrice = i;
        this.$originDiamond = diamond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HashMap<String, Object> priceGapParams = new HashMap<>();
        // The gap is the regional price minus the diamond count. For example, 120 and 100 give
        // price_gap 20, while 90 and 100 give -20, which is reported as is.
        priceGapParams.put("price_gap", this.$userRegionPrice - this.$originDiamond.count);
        IncentiveTaskReporter.reportErrorEvent(PendantEvent.LOCAL_CURRENCY_GIFT_PRICE_GAP, priceGapParams);
        Function0<Unit> function0 = this.$onDone;
        // If onDone is null, only the report is sent.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
