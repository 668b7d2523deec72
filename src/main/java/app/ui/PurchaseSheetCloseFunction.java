/*
 * Function bound to one PaidContentVideoPanel. Invoking it calls onPurchaseOptionSheetCloseClick
 * on that panel and returns Unit. The receiver is cast on each call, so a receiver that is not a
 * panel fails only when invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseSheetCloseFunction extends FunctionReferenceBase implements Function0 {
    public PurchaseSheetCloseFunction(Object receiver) {
        super(0, receiver, PaidContentVideoPanel.class, "onPurchaseOptionSheetCloseClick",
                "onPurchaseOptionSheetCloseClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PaidContentVideoPanel) this.receiver).onPurchaseOptionSheetCloseClick();
        return Unit.INSTANCE;
    }
}
