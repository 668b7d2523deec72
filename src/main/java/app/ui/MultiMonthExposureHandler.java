/*
 * Logs the exposure of the multi-month package page when product state arrives. It collects the
 * time since the page's start, the entrance, extra params, the first product's template info, the
 * enabled flag, page status, source name, whether transaction tips exist, and the subscribe state.
 * It then logs a combo-page show event. If a performance sink is registered, it also reports an
 * event for the assem's hash code and returns Unit; otherwise it returns null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateInfo;

public final class MultiMonthExposureHandler extends LambdaBase implements Function1 {
    public final SubPackageMultiMonthAssem assem;

    public MultiMonthExposureHandler(SubPackageMultiMonthAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PackageState packageState = (PackageState) obj;
        long jCurrentTimeMillis = System.currentTimeMillis();
        PackagePageState packagePageState = this.assem.getDefaultSource();
        // Elapsed time is now minus the page's start time; for example, a start of 1000 and now of
        // 1750 give 750 ms. Without page state the start is 0, so the value is the full current
        // time in milliseconds.
        long j = jCurrentTimeMillis - (packagePageState != null ? packagePageState.startTime : 0L);
        PackagePageState packagePageState2 = this.assem.getDefaultSource();
        Unit unit = null;
        SubscribePackagePageData packageDetail;
        String showEntrance;
        if (packagePageState2 != null && (packageDetail = packagePageState2.packageDetail) != null) {
            showEntrance = packageDetail.showEntrance;
        } else {
            showEntrance = null;
        }
        PackagePageState packagePageState3 = this.assem.getDefaultSource();
        Map map = packagePageState3 != null ? packagePageState3.extraParams : null;
        Map<String, List<SubscriptionProductDetailWithTemplateInfo>> productMap;
        Collection<List<SubscriptionProductDetailWithTemplateInfo>> collection;
        List list;
        SubscriptionProductDetailWithTemplateInfo first;
        TemplateInfo templateInfo;
        // Uses valuesToList, not the flatten used on the failure path, then takes index 0. A null
        // at any step leaves the template info null.
        if (packageState != null && (productMap = packageState.productMap) != null
                && (collection = productMap.values()) != null
                && (list = SubscriptionListUtils.valuesToList(collection)) != null
                && (first = (SubscriptionProductDetailWithTemplateInfo) SubscriptionListUtils.getItemAt(0, list)) != null) {
            templateInfo = first.getTemplateInfo();
        } else {
            templateInfo = null;
        }
        // The long duration is converted to float for the logger, which can round very large
        // values.
        float f = j;
        ExtraCallbackData extraData;
        boolean z;
        // True only when extra data exists and its enabled flag is set.
        if (packageState != null && (extraData = packageState.extraData) != null && extraData.enabled) {
            z = true;
        } else {
            z = false;
        }
        PackagePageState packagePageState4 = this.assem.getDefaultSource();
        PackagePageStatus packagePageStatus;
        String status;
        if (packagePageState4 != null && (packagePageStatus = packagePageState4.status) != null) {
            status = packagePageStatus.status;
        } else {
            status = null;
        }
        PackagePageState packagePageState5 = this.assem.getDefaultSource();
        String pageSource = packagePageState5 != null ? packagePageState5.sourceName : null;
        boolean hasTips;
        ExtraCallbackData extraData2;
        List<UpdateTips> tips;
        // Tips count as present only for a non-null, non-empty list. The raw list, which may be
        // null, is logged too.
        if (packageState != null && (extraData2 = packageState.extraData) != null && (tips = extraData2.transactionTips) != null) {
            hasTips = !tips.isEmpty();
        } else {
            hasTips = false;
        }
        ExtraCallbackData extraData3 = packageState != null ? packageState.extraData : null;
        List<UpdateTips> tipList = extraData3 != null ? extraData3.transactionTips : null;
        PackagePageState packagePageState6 = this.assem.getDefaultSource();
        SubscribePackagePageData packageDetail2;
        String subscribeState;
        if (packagePageState6 != null && (packageDetail2 = packagePageState6.packageDetail) != null) {
            subscribeState = packageDetail2.subscribeState;
        } else {
            subscribeState = null;
        }
        SubscriptionEventLogger.logComboPageShow(showEntrance, map, templateInfo, f, z, status, pageSource, hasTips, tipList, subscribeState);
        PerfEventSink sink = PerfEventSinkHolder.getSink();
        if (sink != null) {
            // The sink gets status 0 with no error code or params, while the failure handler sends
            // 1 with both.
            sink.onErrorReported(new PerfErrorEvent(this.assem.hashCode(), 0, null, null, 28));
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
