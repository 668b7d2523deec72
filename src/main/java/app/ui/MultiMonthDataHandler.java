/*
 * Reports a failed load of the multi-month package page. If a performance sink is registered, it
 * sends an error event keyed by the assem's hash code. The event carries the error code as text
 * and a map of the detail error code merged with the page's extra params. It then always logs a
 * combo-page failure event with the entrance, both error codes, the extra params and the first
 * product's template info.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateInfo;

public final class MultiMonthDataHandler extends LambdaBase implements Function1 {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthDataHandler(SubPackageMultiMonthAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The state may be null. Each later read guards against it and falls back to null or an
        // empty string.
        PackageState packageState = (PackageState) obj;
        PerfEventSink sink = PerfEventSinkHolder.getSink();
        TemplateInfo templateInfo = null;
        if (sink != null) {
            int hashCode = this.assem.hashCode();
            DetailedErrorInfo errorInfo;
            String errorCodeText;
            // The text is empty only when the state or its error info is missing. Otherwise it is
            // the decimal code; for example, errorCode 5 gives "5".
            if (packageState == null || (errorInfo = packageState.errorInfo) == null
                    || (errorCodeText = Integer.valueOf(errorInfo.errorCode).toString()) == null) {
                errorCodeText = "";
            }
            Pair[] pairs = new Pair[1];
            DetailedErrorInfo errorInfo2;
            String detailErrorCodeText;
            // The detail code is stored as text, or as a null value under detail_error_code when
            // there is no error info.
            if (packageState != null && (errorInfo2 = packageState.errorInfo) != null) {
                detailErrorCodeText = Integer.valueOf(errorInfo2.detailErrorCode).toString();
            } else {
                detailErrorCodeText = null;
            }
            pairs[0] = new Pair<>("detail_error_code", detailErrorCodeText);
            Map map = MapUtilsKt.mutableMapOf(pairs);
            PackagePageState packagePageState = this.assem.getDefaultSource();
            if (packagePageState != null) {
                Map<String, String> extraParams = packagePageState.extraParams;
                if (extraParams != null) {
                    // Extra params are added after the detail code. Under Map.putAll, an extra
                    // param named detail_error_code replaces that entry.
                    map.putAll(extraParams);
                }
            }
            sink.onErrorReported(new PerfErrorEvent(hashCode, 1, errorCodeText, map, 8));
        }
        PackagePageState packagePageState = this.assem.getDefaultSource();
        SubscribePackagePageData packageDetail;
        String showEntrance;
        if (packagePageState != null && (packageDetail = packagePageState.packageDetail) != null) {
            showEntrance = packageDetail.showEntrance;
        } else {
            showEntrance = null;
        }
        Integer errorCode;
        Integer detailErrorCode;
        DetailedErrorInfo errorInfo;
        // The int fields are boxed, so missing error info is logged as null codes rather than 0.
        if (packageState != null && (errorInfo = packageState.errorInfo) != null) {
            errorCode = errorInfo.errorCode;
        } else {
            errorCode = null;
        }
        DetailedErrorInfo errorInfo2 = packageState != null ? packageState.errorInfo : null;
        if (errorInfo2 != null) {
            detailErrorCode = errorInfo2.detailErrorCode;
        } else {
            detailErrorCode = null;
        }
        PackagePageState packagePageState2 = this.assem.getDefaultSource();
        Map map = packagePageState2 != null ? packagePageState2.extraParams : null;
        if (packageState != null) {
            // Template info comes from index 0 after flattening the lists in the product map. A
            // missing state, map, collection, list or item leaves it null.
            Map<String, List<SubscriptionProductDetailWithTemplateInfo>> productMap = packageState.productMap;
            if (productMap != null) {
                Collection<List<SubscriptionProductDetailWithTemplateInfo>> collection = productMap.values();
                if (collection != null) {
                    List list = SubscriptionListUtils.flatten(collection);
                    if (list != null) {
                        SubscriptionProductDetailWithTemplateInfo first =
                                (SubscriptionProductDetailWithTemplateInfo) SubscriptionListUtils.getItemAt(0, list);
                        if (first != null) {
                            templateInfo = first.getTemplateInfo();
                        }
                    }
                }
            }
        }
        SubscriptionEventLogger.logComboPageFailed(showEntrance, errorCode, detailErrorCode, map, templateInfo);
        return Unit.INSTANCE;
    }
}
