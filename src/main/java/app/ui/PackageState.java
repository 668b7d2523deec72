/*
 * Holds one package load result: products keyed by string, a product id, and optional error and
 * callback data. It derives two flags from these. isBlocked is true for callback result code 5 or
 * 6, or for error code 4025009. canShowPackages needs a non-empty map, a pre-check status of 0 or
 * no pre-check, and no block.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.PreCheckResult;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

public final class PackageState {
    public final Map<String, List<SubscriptionProductDetailWithTemplateInfo>> productMap;
    public final String productId;
    public final DetailedErrorInfo errorInfo;
    public final ExtraCallbackData extraData;

    public PackageState(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> map, String productId, DetailedErrorInfo errorInfo, ExtraCallbackData extraData) {
        // The unchecked cast only drops the wildcard. The same map object is stored, so later
        // changes to it are visible here.
        this.productMap = (Map<String, List<SubscriptionProductDetailWithTemplateInfo>>) (Map) map;
        this.productId = productId;
        this.errorInfo = errorInfo;
        this.extraData = extraData;
    }

    public final boolean isBlocked() {
        Integer status = null;
        ExtraCallbackData extraData = this.extraData;
        if (extraData != null) {
            status = extraData.resultCode;
        }
        // Result codes 5 and 6 are checked before the error. For example, resultCode 5 with no
        // error returns true.
        if (status == null || (status.intValue() != 5 && status.intValue() != 6)) {
            DetailedErrorInfo errorInfo = this.errorInfo;
            if (errorInfo == null || errorInfo.errorCode != 4025009) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final boolean canShowPackages() {
        PreCheckResult result;
        // productMap must not be null, since isEmpty is called on it directly.
        if (this.productMap.isEmpty()) {
            return false;
        }
        DetailedErrorInfo errorInfo = this.errorInfo;
        // Error 4025009 passes this test, but isBlocked then returns true for it. So any error
        // makes the result false, and only a null error can yield true.
        if (errorInfo == null || errorInfo.errorCode == 4025009) {
            ExtraCallbackData extraData = this.extraData;
            if (extraData != null && (result = extraData.preCheckResult) != null && result.status != 0) {
                return false;
            }
            if (!isBlocked()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
