/*
 * Handles a failed multi-month package page load by reporting it two ways. A performance error
 * event goes to the host sink when one is registered, and a combo_page_failed analytics event goes
 * out through SubscriptionReporter.reportFailed. Both take the error code from the state's errInfo
 * and the extra tracking parameters from the assem's source model. The analytics event also
 * carries the template of the first product found in the state's product map.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateInfo;

public final class MultiMonthFailureHandler extends LambdaBase implements Function1 {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthFailureHandler(SubPackageMultiMonthAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        PackagePageUiState state = (PackagePageUiState) obj;
        PerfEventSink sink = PerfReporterHolder.getHostService();
        TemplateInfo templateInfo = null;
        if (sink != null) {
            int hashCode = this.assem.hashCode();
            String message;
            // The message is the error code as text; String.valueOf never yields null, so it is
            // empty only when the state or errInfo is null. For example, code 1001 gives message
            // "1001" and error_code "1001".
            SubErrorInfo errInfo = state != null ? state.errInfo : null;
            if (errInfo == null || (message = String.valueOf(errInfo.code)) == null) {
                message = "";
            }
            Pair[] pairs = new Pair[1];
            SubErrorInfo errInfo2 = state != null ? state.errInfo : null;
            pairs[0] = new Pair("error_code", errInfo2 != null ? String.valueOf(errInfo2.code) : null);
            // error_code is put first and the extra params are added afterwards with putAll, so an
            // extraParams entry named error_code replaces it.
            Map params = MapUtilsKt.mutableMapOf(pairs);
            PackagePageState pageState = this.assem.getSourceModel();
            if (pageState != null) {
                Map<String, String> map = pageState.extraParams;
                if (map != null) {
                    params.putAll(map);
                }
            }
            sink.onErrorReported(new PerfErrorEvent(hashCode, 1, message, params, 8));
        }
        PackagePageState pageState = this.assem.getSourceModel();
        SubscribePackagePageData pageInfo;
        String showEntrance;
        if (pageState != null && (pageInfo = pageState.pageInfo) != null) {
            showEntrance = pageInfo.showEntrance;
        } else {
            showEntrance = null;
        }
        SubErrorInfo errInfo;
        Integer errorCode;
        // errorCode stays null when there is no state or errInfo, and reportFailed logs it as
        // given.
        if (state != null && (errInfo = state.errInfo) != null) {
            errorCode = errInfo.code;
        } else {
            errorCode = null;
        }
        PackagePageState pageState2 = this.assem.getSourceModel();
        Map<String, String> map2 = pageState2 != null ? pageState2.extraParams : null;
        if (state != null) {
            // Products are flattened across all map values and the first one is taken; when no
            // product is found along this chain, templateInfo stays null for the price check.
            Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap = state.productMap;
            if (productMap != null) {
                Collection<List<PGCSubscriptionProductDetailWithTemplateInfo>> collection = productMap.values();
                if (collection != null) {
                    List list = ListUtils.flatten(collection);
                    if (list != null) {
                        PGCSubscriptionProductDetailWithTemplateInfo product = (PGCSubscriptionProductDetailWithTemplateInfo) ListUtils.getItemAt(0, list);
                        if (product != null) {
                            templateInfo = product.getTemplateInfo();
                        }
                    }
                }
            }
        }
        SubscriptionReporter.reportFailed(showEntrance, errorCode, map2, templateInfo);
        return Unit.INSTANCE;
    }
}
