/*
 * Handles a product-detail fetch for one ProductInfo: on success with a product map it publishes
 * the entry for its SKU id to liveData, and in every case it tracks a tt_plus_get_product_detail
 * event tagged with enterFrom. status is 0 only when the map is present; a success without a map
 * and a failure both send 1, and a failure also logs and tracks the error code and message.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo;

import java.util.Map;

public final class ProductDetailCallback implements ProductDetailsListener2 {
    public final Integer enterFrom;
    public final MutableLiveData<IapProductDetail> liveData;
    public final ProductInfo productInfo;

    @Override // app.ui.ProductDetailsListener2
    public final void onProductDetailsResult(IapProductFetchResult result) {
        if (result.success) {
            Map<String, IapProductDetail> map = result.products;
            if (map != null) {
                MutableLiveData<IapProductDetail> data = this.liveData;
                ProductInfo info = this.productInfo;
                Integer from = this.enterFrom;
                // An absent SKU id yields null, which is still posted; setValue must run on the
                // main thread, so this callback has to be delivered there.
                data.setValue(map.get(info.getSkuId()));
                ParamsBuilder builder = new ParamsBuilder();
                builder.putObject(from, "enter_from");
                builder.putInt(0, "status");
                EventTracker43.trackEventAll("tt_plus_get_product_detail", builder.params);
                return;
            }
            // Success without a product map counts as status 1 and leaves liveData unchanged.
            Integer from2 = this.enterFrom;
            ParamsBuilder builder2 = new ParamsBuilder();
            builder2.putObject(from2, "enter_from");
            builder2.putInt(1, "status");
            EventTracker43.trackEventAll("tt_plus_get_product_detail", builder2.params);
            return;
        }
        StringBuilder withMessage = StringBuilderUtils.newBuilder().append("getProductDetails onFailure: ");
        IapError error = result.error;
        String str = null;
        // A missing error still logs, e.g. as "getProductDetails onFailure: null errorCode: null".
        StringBuilder withCode = withMessage.append(error != null ? error.message : null).append(" errorCode: ");
        IapError error2 = result.error;
        IapErrorCode code;
        Integer errorCode;
        if (error2 != null && (code = error2.code) != null) {
            errorCode = code.getValue();
        } else {
            errorCode = null;
        }
        CommentLogger.logDebug("SubscriptionUtils", StringBuilderUtils.buildString(withCode.append(errorCode)));
        ParamsBuilder builder3 = new ParamsBuilder();
        builder3.putObject(this.enterFrom, "enter_from");
        builder3.putInt(1, "status");
        IapError error3 = result.error;
        IapErrorCode code2;
        Integer errorCode2;
        if (error3 != null && (code2 = error3.code) != null) {
            errorCode2 = code2.getValue();
        } else {
            errorCode2 = null;
        }
        builder3.putObject(errorCode2, "error_code");
        IapError error4 = result.error;
        if (error4 != null) {
            str = error4.message;
        }
        // Only the message goes through putSanitized; the other parameters are added as they are.
        builder3.putSanitized("error_message", str);
        EventTracker43.trackEventAll("tt_plus_get_product_detail", builder3.params);
    }

    public ProductDetailCallback(Integer num, MutableLiveData<IapProductDetail> mutableLiveData, ProductInfo productInfo2) {
        this.enterFrom = num;
        this.liveData = mutableLiveData;
        this.productInfo = productInfo2;
    }

    /**
     * Purchase results are ignored here.
     */
    @Override // app.ui.ProductDetailsListener2
    public final void onPurchaseResult(PgcLoadEvent pgcLoadEvent) {
    }
}
