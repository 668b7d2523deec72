/*
 * Continuation for the checkout service's data-interact report. On resume it keeps the delivered
 * value and sets bit 31 of stateFlags. It then calls the service method below with four nulls and
 * itself, returning that result inside a trace span. That method's name differs from the reported
 * step, so the code, not the annotation, decides what runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.service.ShopifySkuCheckoutApiService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.service.ShopifySkuCheckoutApiService",
        f = "ShopifySkuCheckoutApiService.kt", l = {75}, m = "reportDataInteract")
public final class ReportDataInteractContinuation extends SuspendContinuationImpl {
    public final ShopifySkuCheckoutApiService service;
    public Object savedResult;
    public int stateFlags;

    public ReportDataInteractContinuation(ShopifySkuCheckoutApiService service,
                                          Continuation<? super ReportDataInteractContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ShopifySkuCheckoutApiService@fa2f.reportDataInteract$1");
        this.savedResult = result;
        // The OR preserves lower bits, e.g. 6 becomes 0x80000006.
        this.stateFlags |= Integer.MIN_VALUE;
        Object res = service.checkShopifyAvailable(null, null, null, null, this);
        TraceLogger.end("ShopifySkuCheckoutApiService@fa2f.reportDataInteract$1");
        return res;
    }
}
