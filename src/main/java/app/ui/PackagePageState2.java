/*
 * Immutable snapshot of the package page: products grouped by template key, the selected template
 * key, an optional error and optional callback data. Its three predicates derive from these fields
 * whether the page is blocked and whether the package list may be shown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

public final class PackagePageState2 {
    public final Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
    public final String templateKey;
    public final ErrorInfo10 errorInfo;
    public final PgcExtraCallbackData callbackData;

    @SuppressWarnings("unchecked")
    public PackagePageState2(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap, 
                            String templateKey, 
                            ErrorInfo10 errorInfo, 
                            PgcExtraCallbackData callbackData) {
        // The cast only narrows the wildcard type. The caller's map is stored as is, not copied.
        this.productMap = (Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>) (Map) productMap;
        this.templateKey = templateKey;
        this.errorInfo = errorInfo;
        this.callbackData = callbackData;
    }

    /**
     * Blocked when there is a blocking error, or when a pre-check result exists and is not
     * ELIGIBLE. A null callbackData or preCheckResult never blocks here.
     */
    public final boolean isBlocked() {
        return hasBlockingError() || (callbackData != null && callbackData.preCheckResult != null
                && callbackData.preCheckResult != PreCheckStatus.PRE_CHECK_STATUS_ELIGIBLE);
    }

    /**
     * Status codes 5 or 6 from the callback data, or error code 4025009, count as blocking. A null
     * statusCode is not blocking.
     */
    public final boolean hasBlockingError() {
        Integer statusCode = callbackData != null ? callbackData.statusCode : null;
        return (statusCode != null && (statusCode == 5 || statusCode == 6)) 
                || (errorInfo != null && errorInfo.code == 4025009);
    }

    /**
     * An empty product map hides the packages before any other check.
     */
    public final boolean shouldShowPackages() {
        if (productMap.isEmpty()) {
            return false;
        }
        // All three clauses must hold. For example, with errorInfo null, preCheckResult null and
        // statusCode 0, the first two clauses are true and hasBlockingError is false, so packages
        // show.
        return (errorInfo == null || errorInfo.code == 4025009 || isBlocked())
                && (callbackData == null || callbackData.preCheckResult == null 
                || callbackData.preCheckResult == PreCheckStatus.PRE_CHECK_STATUS_ELIGIBLE)
                && !hasBlockingError();
    }
}
