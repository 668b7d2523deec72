/*
 * Reports that the multi-month package page was shown. It gathers the entrance, extra params,
 * first product template, load duration, data source, page status, group and subscribe state from
 * the state and the assem's source model, then sends them through SubscriptionReporter.reportShow.
 * Afterwards it posts a performance event to the host sink if one exists. Each field comes from a
 * fresh getSourceModel() call, and any missing link yields null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateInfo;

public final class MultiMonthShowHandler extends LambdaBase implements Function1 {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthShowHandler(SubPackageMultiMonthAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        PackagePageUiState state = (PackagePageUiState) obj;
        long currentTime = System.currentTimeMillis();
        PackagePageState pageState = this.assem.getSourceModel();
        // Duration is wall time in milliseconds since the model's startTime; for example, start
        // 1000 and now 1750 give 750. Without a model the start is 0, so the value is the full
        // epoch time.
        long duration = currentTime - (pageState != null ? pageState.startTime : 0L);
        PackagePageState pageState2 = this.assem.getSourceModel();
        Unit unit = null;
        SubscribePackagePageData pageInfo;
        String showEntrance;
        if (pageState2 != null && (pageInfo = pageState2.pageInfo) != null) {
            showEntrance = pageInfo.showEntrance;
        } else {
            showEntrance = null;
        }
        PackagePageState pageState3 = this.assem.getSourceModel();
        Map<String, String> map = pageState3 != null ? pageState3.extraParams : null;
        Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
        Collection<List<PGCSubscriptionProductDetailWithTemplateInfo>> collection;
        List list;
        PGCSubscriptionProductDetailWithTemplateInfo product;
        TemplateInfo templateInfo;
        // Takes the template of the first product after flattening all product lists; any null
        // step leaves templateInfo null.
        if (state != null && (productMap = state.productMap) != null && (collection = productMap.values()) != null
                && (list = ListUtils.flatten(collection)) != null
                && (product = (PGCSubscriptionProductDetailWithTemplateInfo) ListUtils.getItemAt(0, list)) != null) {
            templateInfo = product.getTemplateInfo();
        } else {
            templateInfo = null;
        }
        // Converted to float because reportShow logs it with putFloat.
        float dataDuration = duration;
        boolean fromStorage = false;
        PackageCallbackData callbackData;
        // True only when the callback data says so; reportShow turns it into data_source storage,
        // otherwise server.
        if (state != null && (callbackData = state.callbackData) != null && callbackData.isFromStorage) {
            fromStorage = true;
        }
        PackagePageState pageState4 = this.assem.getSourceModel();
        SubscribeStatusInfo statusInfo;
        String pageStatus;
        if (pageState4 != null && (statusInfo = pageState4.statusInfo) != null) {
            pageStatus = statusInfo.pageStatus;
        } else {
            pageStatus = null;
        }
        PackagePageState pageState5 = this.assem.getSourceModel();
        String groupId = pageState5 != null ? pageState5.groupId : null;
        PackagePageState pageState6 = this.assem.getSourceModel();
        SubscribePackagePageData pageInfo2;
        String subscribeState;
        if (pageState6 != null && (pageInfo2 = pageState6.pageInfo) != null) {
            subscribeState = pageInfo2.subscribeState;
        } else {
            subscribeState = null;
        }
        SubscriptionReporter.reportShow(showEntrance, map, templateInfo, dataDuration, fromStorage, pageStatus, groupId, subscribeState);
        PerfEventSink sink = PerfReporterHolder.getHostService();
        // The sink event is sent after the analytics event; invoke returns Unit only when a sink
        // exists and null otherwise.
        if (sink != null) {
            sink.onErrorReported(new PerfErrorEvent(this.assem.hashCode(), 0, null, null, 28));
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
