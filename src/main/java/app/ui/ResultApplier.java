/*
 * Copies an IapResult3's message, codes, payload and subtitle onto a purchase info and derives its
 * status from them; a null result changes nothing.
 */
package app.ui;

public final class ResultApplier {
    public static void applyResult(BasePurchaseInfo basePurchaseInfo, IapResult3 iapResult3) {
        if (iapResult3 != null) {
            // The result message is stored in the footer field.
            basePurchaseInfo.footer = iapResult3.resultMessage;
            basePurchaseInfo.resultDetailCode = iapResult3.resultDetailCode;
            int i = iapResult3.resultCode;
            basePurchaseInfo.resultCode = i;
            basePurchaseInfo.payload = iapResult3.payload;
            basePurchaseInfo.subtitle = iapResult3.subtitle;
            // Type 1 forces SUCCESS whatever the code; otherwise -202 gives PENDING, 206 CANCELLED
            // and any other code FAILED, so code 0 with a type other than 1 is FAILED.
            basePurchaseInfo.mode = basePurchaseInfo.type == 1 ? OrderStatus5.SUCCESS : i == -202 ? OrderStatus5.PENDING : i == 206 ? OrderStatus5.CANCELLED : OrderStatus5.FAILED;
        }
    }
}
