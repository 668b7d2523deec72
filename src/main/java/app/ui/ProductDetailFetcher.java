/*
 * Listener that resolves a suspended caller's continuation with the offer token for one product
 * plan. On a successful fetch it looks up the detail for productId and asks it for planId's offer
 * token; a non-null token resumes the continuation with that token and nothing is reported. Every
 * other outcome resumes with null and sends SubscriptionTracker.reportTplIapFail the time elapsed
 * since startTime, the IAP error code (0 when absent), the scene and the reporter's source tag.
 * The plain product-details callback is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class ProductDetailFetcher implements ProductDetailsListener2 {
    public final String productId;

    public final String planId;

    public final long startTime;

    public final String scene;

    public final SubscribePurchaseReporter reporter;

    public final Continuation<String> continuation;

    public ProductDetailFetcher(String str, String str2, long j, SubscribePurchaseReporter subscribePurchaseReporter, CancellableContinuation cancellableContinuation) {
        this.productId = str;
        this.planId = str2;
        this.startTime = j;
        // The scene is fixed rather than passed in, so every failure report from this fetcher
        // carries "recover_sub".
        this.scene = "recover_sub";
        this.reporter = subscribePurchaseReporter;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onIapProductDetailsFetched(IapProductFetchResult iapProductFetchResult) {
        boolean success = iapProductFetchResult.success;
        int errorCode = 0;
        if (success) {
            Map<String, IapProductDetail> productDetails = iapProductFetchResult.productDetails;
            if (productDetails != null) {
                IapProductDetail iapProductDetail = productDetails.get(productId);
                if (iapProductDetail != null) {
                    // Any non-null token, whatever its content, counts as a hit and returns
                    // without a report.
                    String str = iapProductDetail.getOfferToken(planId, "");
                    if (str != null) {
                        Continuation<String> cont = continuation;
                        cont.resumeWith(str);
                        return;
                    }
                }
            }
            // Reached when the fetch succeeded but the details map, the product entry or the token
            // is null; here the failure is reported first and the continuation is resumed
            // afterwards.
            long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
            IapError iapError = iapProductFetchResult.error;
            // The error code defaults to 0 when the result has no error or the error has no code.
            if (iapError != null) {
                IapErrorCode iapErrorCode = iapError.code;
                if (iapErrorCode != null) {
                    errorCode = iapErrorCode.getValue();
                }
            }
            Integer code = errorCode;
            String sourceTag = reporter.sourceTag;
            SubscriptionTracker.reportTplIapFail(jCurrentTimeMillis, code, scene, sourceTag, true);
            Continuation<String> cont = continuation;
            cont.resumeWith(null);
            return;
        }
        // Failed fetch: the continuation is resumed before the report is sent, the reverse of the
        // branch above; each path still resumes once and reports once.
        Continuation<String> cont = continuation;
        cont.resumeWith(null);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - startTime;
        IapError iapError = iapProductFetchResult.error;
        if (iapError != null) {
            IapErrorCode iapErrorCode = iapError.code;
            if (iapErrorCode != null) {
                errorCode = iapErrorCode.getValue();
            }
        }
        Integer code = errorCode;
        String sourceTag = reporter.sourceTag;
        SubscriptionTracker.reportTplIapFail(jCurrentTimeMillis2, code, scene, sourceTag, true);
    }

    @Override
    public final void onProductDetailsFetched(ProductFetchResult productFetchResult) {
    }
}
