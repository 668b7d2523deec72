/*
 * Receives the result of the one-time ("inapp") product query that SubscriptionLoader starts, and
 * merges it into a result map keyed by package id. onSuccess pairs each grouped template with its
 * store detail and sorts each package's list by template order. When the shared SubscriptionState2
 * is eligible, it then caches and delivers the map. onFailure reports the error and either raises
 * it or delivers what has been gathered so far. The loader hands the same map and state to the
 * subscription query's session, so both sides fill one map and consult one state.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;

public final class PurchaseQueryCallback implements SubscribeRequestInfo {
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> resultMap;
    public final SubscriptionState2 state;
    /**
     * Taken from the clock when this callback is built, and exposed through getStartTime.
     */
    public final long startTime;
    public final ExtraCallbackData sessionInfo;
    /**
     * Template list whose order is used to sort each package's products.
     */
    public final List<TemplateInfo> planChangeTemplates;
    public final Map<SubscribeProductGroupingKey, List<TemplateInfo>> templateGroups;
    public final FetchParams2 params;
    public final TemplateListState reporter;
    public final String currency;
    /**
     * Copied from params.sessionId and used as the trace id in reports.
     */
    public final String traceId;

    public PurchaseQueryCallback(FetchParams2 params,
                                 String currency,
                                 Map<SubscribeProductGroupingKey, List<TemplateInfo>> templateGroups,
                                 HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> resultMap,
                                 SubscriptionState2 state,
                                 long startTime,
                                 ExtraCallbackData sessionInfo,
                                 List<TemplateInfo> planChangeTemplates,
                                 TemplateListState reporter) {
        this.params = params;
        this.templateGroups = templateGroups;
        this.resultMap = resultMap;
        this.state = state;
        this.sessionInfo = sessionInfo;
        this.planChangeTemplates = planChangeTemplates;
        this.reporter = reporter;
        this.traceId = params.sessionId;
        this.startTime = System.currentTimeMillis();
        this.currency = currency;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public final boolean isReportDisabled() {
        return false;
    }

    @Override
    public final String getTraceId() {
        return this.traceId;
    }

    @Override
    public final void onFailure(BasePurchaseInfo errorInfo) {
        IapSubscribeTracker.reportFetchFailed(this, errorInfo);
        Logger26.debug("SubscribePaymentV2", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
            .append("onFailure: ").append(errorInfo)));

        ErrorNotifyAction notifyAction = new ErrorNotifyAction(
            errorInfo, this.reporter, this.sessionInfo, this.params);
        // The one-time side is recorded as failed before the settle checks, so those checks see
        // it.
        this.state.hasOwnedFlag = Boolean.FALSE;
        // When isAllSettled, the error is raised through ErrorNotifyAction. Otherwise, if
        // isAnySettled, a listener that is set gets the map with whatever the other side has
        // added. When neither holds, nothing is delivered.
        if (this.state.isAllSettled()) {
            notifyAction.invoke();
        } else {
            if (this.state.isAnySettled()) {
                TemplateListCallback2 cb = this.params.listener;
                if (cb != null) {
                    cb.onProducts(this.resultMap, this.sessionInfo);
                }
            }
        }
    }

    @Override
    public final void onSuccess(ProductDetailInfo detailInfo) {
        IapSubscribeTracker.reportFetchSucceeded(this, detailInfo);
        Map<String, IapProductDetail> innerMap = detailInfo.products;
        // A missing or empty product map returns here without touching the state or the listener.
        if (innerMap == null || (innerMap.isEmpty())) {
            return;
        }

        for (Map.Entry<SubscribeProductGroupingKey, List<TemplateInfo>> entry : this.templateGroups.entrySet()) {
            SubscribeProductGroupingKey groupKey = entry.getKey();
            List<TemplateInfo> templateList = entry.getValue();

            for (TemplateInfo template : templateList) {
                IapProductDetail productDetail = innerMap.get(template.iapId);

                // Only one-time templates (tplType 1) whose iapId the store returned become
                // products. Every other template is reported as lost data instead.
                if (template.tplType == 1 && productDetail != null) {
                    SubscriptionProductDetailWithTemplateInfo wrapper =
                        new SubscriptionProductDetailWithTemplateInfo(template, null);
                    wrapper.setOneTimeProductDetail(productDetail.oneTimePurchaseProduct);

                    // Lists are keyed by package id alone, so groups that share a package but
                    // differ in base plan end up in one list.
                    List existingList = this.resultMap.get(groupKey.packageId);
                    if (existingList == null) {
                        existingList = new ArrayList();
                    }
                    existingList.add(wrapper);

                    List<TemplateInfo> orderInfo = this.planChangeTemplates;
                    int listSize = existingList.size();
                    if (listSize > 1) {
                        // The list is sorted after each addition, so it stays in the order given
                        // by planChangeTemplates.
                        ListSorter2.sort(existingList, new TemplateOrderComparator<>(orderInfo));
                    }
                    this.resultMap.put(groupKey.packageId, existingList);
                } else {
                    String traceId = this.params.sessionId;
                    String iapId = template.iapId;
                    String basePlanId = template.basePlanId;
                    OfferInfo offerInfo = template.offerInfo;
                    String offerId;
                    if (offerInfo != null) {
                        offerId = offerInfo.id;
                    } else {
                        offerId = null;
                    }
                    // A missing offer is reported with an empty offer id.
                    if (offerId == null) {
                        offerId = "";
                    }
                    String packageId = template.packageId;
                    SubscriptionReporter2.reportTplIapDataLost(traceId, iapId, basePlanId, offerId, packageId, false);
                }
            }
        }

        // Marked as done before isEligible is consulted; the failure path sets it to FALSE
        // instead.
        this.state.hasOwnedFlag = Boolean.TRUE;
        if (this.state.isEligible()) {
            // The map is cached under scene, product type and scenario for every scenario, plan
            // change included.
            SubscriptionCache.INSTANCE.putSubscriptionEntry(
                this.params.scene, this.params.productType, this.params.scenario, this.resultMap);

            TemplateListCallback2 listener = this.params.listener;
            if (listener != null) {
                listener.onLoadingDone();
            }

            TemplateListCallback2 listener2 = this.params.listener;
            if (listener2 != null) {
                listener2.onProducts(this.resultMap, this.sessionInfo);
            }

            SubscriptionPackageUtils.printPriceInfo(this.resultMap);
        }
    }
}
