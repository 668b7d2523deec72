/*
 * A deferred task that logs the show event for the package page dialog. It combines the dialog's
 * entrance, extra params, status, group id and subscribe state with the stored product info's
 * first template, enabled flag and transaction tips. It also passes the stored elapsed time, then
 * reports an event to the performance sink if one is registered. It returns Unit when a sink
 * received the event, and null otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class PageDialogExposureTask extends LambdaBase implements Function0 {
    public final SubPackagePageDialog dialog;
    public final SubscriptionProductInfo productInfo;
    /**
     * Time already measured by whoever creates the task, logged as a float; this task does not
     * read the clock.
     */
    public final long elapsedMillis;

    public PageDialogExposureTask(SubPackagePageDialog subPackagePageDialog, SubscriptionProductInfo subscriptionProductInfo, long j) {
        super(0);
        this.dialog = subPackagePageDialog;
        this.productInfo = subscriptionProductInfo;
        this.elapsedMillis = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SubPackagePageDialog subPackagePageDialog = this.dialog;
        String showEntrance = subPackagePageDialog.packageDetail.showEntrance;
        Map<String, String> extraParams = subPackagePageDialog.extraParams;
        // Template info comes from the product at index 0, and stays null when that lookup returns
        // nothing.
        SubscriptionProductDetailWithTemplateInfo first =
                (SubscriptionProductDetailWithTemplateInfo) SubscriptionListUtils.getItemAt(0, this.productInfo.products);
        Unit unit = null;
        TemplateInfo templateInfo = first != null ? first.getTemplateInfo() : null;
        float f = this.elapsedMillis;
        ExtraCallbackData extraData = this.productInfo.extraData;
        boolean z = extraData != null && extraData.enabled;
        SubPackagePageDialog subPackagePageDialog2 = this.dialog;
        String pageStatus = subPackagePageDialog2.status.status;
        // The package group id is sent as the logger's seventh argument.
        String groupId = subPackagePageDialog2.packageDetail.groupId;
        List<UpdateTips> tips;
        boolean hasTips;
        // Tips count as present only for a non-empty list from non-null extra data.
        if (extraData != null && (tips = extraData.transactionTips) != null) {
            hasTips = !tips.isEmpty();
        } else {
            hasTips = false;
        }
        ExtraCallbackData extraData2 = this.productInfo.extraData;
        List tipList = extraData2 != null ? extraData2.transactionTips : null;
        SubscribePackagePageData packageDetail = this.dialog.packageDetail;
        SubscriptionEventLogger.logComboPageShow(showEntrance, extraParams, templateInfo, f, z, pageStatus, groupId, hasTips,
                tipList, packageDetail != null ? packageDetail.subscribeState : null);
        PerfEventSink sink = PerfEventSinkHolder.getSink();
        if (sink != null) {
            sink.onErrorReported(new PerfErrorEvent(this.dialog.hashCode(), 0, null, null, 28));
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
