/*
 * Reports analytics for four payment stages: product fetch, order creation, in-app payment and
 * order check. On start it finds the first log-parameter object of the matching kind among the
 * publish container's items, asks it for request parameters for that stage and sends a named start
 * event. On finish it forwards the result code, a success flag and a log map to the
 * SuperFanPaymentTracker method for that stage. Every handler ignores tags other than these four
 * stages.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PaymentStageLogger extends TaggedEventHandler {
    public final List<PaymentStage> stages = null;

    public PaymentStageLogger(int flags) {
        super(0);
    }

    @Override
    public void handleStart(RequestKey tag, PublishContainer publishContainer) {
        Map requestParams;
        MerchantLogParams merchantParams;
        // Product fetch looks for a MerchantLogParams item, such as a TemplateProductInfo, while
        // the other stages look for TemplateLogParams. If no such item is found, the event is
        // still sent with no request parameters.
        if (tag == PaymentStage.GP_PRODUCT_FETCH) {
            Iterator it = publishContainer.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    merchantParams = null;
                    break;
                } else {
                    Object next = it.next();
                    if (next instanceof MerchantLogParams) {
                        merchantParams = (MerchantLogParams) next;
                        break;
                    }
                }
            }
            if (merchantParams != null) {
                requestParams = merchantParams.getRequestParams(tag);
            } else {
                requestParams = null;
            }
            EventBuilder builder = EventFactory.create("livesdk_pcs_payment_fetch_product_start");
            if (requestParams == null) {
                requestParams = MapUtilsKt.emptyMap();
            }
            // The empty-map fallback just above keeps putAll from receiving null.
            builder.params.putAll(requestParams);
            // In this handler, only the product fetch start event carries no timestamp; the other
            // three append the current time in milliseconds.
            builder.report(PerfEventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
            return;
        }
        // Order creation, in-app payment and order check follow the same steps, differing only in
        // the event name.
        if (tag == PaymentStage.BIZ_CREATE_ORDER) {
            TemplateLogParams templateLogParams = null;
            for (Object obj : publishContainer.items) {
                if (obj instanceof TemplateLogParams) {
                    templateLogParams = (TemplateLogParams) obj;
                    break;
                }
            }
            Map map = null;
            if (templateLogParams != null) {
                map = templateLogParams.getRequestParams(tag);
            }
            EventBuilder builder2 = EventFactory.create("livesdk_pcs_payment_create_contract_start");
            if (map == null) {
                map = MapUtilsKt.emptyMap();
            }
            builder2.params.putAll(map);
            // The timestamp is taken when the start event is built, so it records when the stage
            // began.
            builder2.appendParam(System.currentTimeMillis(), "timestamp");
            builder2.report(PerfEventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
            return;
        }
        if (tag == PaymentStage.GP_PAYMENT) {
            TemplateLogParams templateLogParams2 = null;
            for (Object obj2 : publishContainer.items) {
                if (obj2 instanceof TemplateLogParams) {
                    templateLogParams2 = (TemplateLogParams) obj2;
                    break;
                }
            }
            Map map2 = null;
            if (templateLogParams2 != null) {
                map2 = templateLogParams2.getRequestParams(tag);
            }
            EventBuilder builder3 = EventFactory.create("livesdk_pcs_payment_iap_start");
            if (map2 == null) {
                map2 = MapUtilsKt.emptyMap();
            }
            builder3.params.putAll(map2);
            builder3.appendParam(System.currentTimeMillis(), "timestamp");
            builder3.report(PerfEventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
            return;
        }
        if (tag == PaymentStage.BIZ_CHECK_ORDER) {
            TemplateLogParams templateLogParams3 = null;
            for (Object obj3 : publishContainer.items) {
                if (obj3 instanceof TemplateLogParams) {
                    templateLogParams3 = (TemplateLogParams) obj3;
                    break;
                }
            }
            Map map3 = null;
            if (templateLogParams3 != null) {
                map3 = templateLogParams3.getRequestParams(tag);
            }
            EventBuilder builder4 = EventFactory.create("livesdk_pcs_payment_contract_status_start");
            if (map3 == null) {
                map3 = MapUtilsKt.emptyMap();
            }
            builder4.params.putAll(map3);
            builder4.appendParam(System.currentTimeMillis(), "timestamp");
            builder4.report(PerfEventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG);
        }
    }

    @Override
    public void handleFailure(RequestKey tag, PaymentException paymentException, int resultCode) {
        // On failure, the exception's log map is passed, or null when there is no exception,
        // together with success false. The result code is passed through unchanged.
        if (tag == PaymentStage.GP_PRODUCT_FETCH) {
            Map<String, String> logMap = paymentException != null ? paymentException.getLogMap() : null;
            SuperFanPaymentTracker.trackFetchProductResult(resultCode, false, logMap);
            return;
        }
        if (tag == PaymentStage.BIZ_CREATE_ORDER) {
            Map<String, String> logMap2 = paymentException != null ? paymentException.getLogMap() : null;
            SuperFanPaymentTracker.trackCreateContractResult(resultCode, false, logMap2);
            return;
        }
        if (tag == PaymentStage.GP_PAYMENT) {
            Map<String, String> logMap3 = paymentException != null ? paymentException.getLogMap() : null;
            SuperFanPaymentTracker.trackIapResult(resultCode, false, logMap3);
            return;
        }
        if (tag == PaymentStage.BIZ_CHECK_ORDER) {
            Map<String, String> logMap4 = paymentException != null ? paymentException.getLogMap() : null;
            SuperFanPaymentTracker.trackContractStatusResult(resultCode, false, logMap4);
        }
    }

    @Override
    public void handleSuccess(RequestKey tag, Object obj, int resultCode) {
        LogMapProvider logMapProvider;
        // Success results that implement LogMapProvider, such as ContractSuccess, supply their own
        // log map. Any other result, or a null map, is reported with an empty map, so unlike the
        // failure path this path never passes null.
        if (obj instanceof LogMapProvider) {
            logMapProvider = (LogMapProvider) obj;
        } else {
            logMapProvider = null;
        }
        // Example: a BIZ_CREATE_ORDER success whose result is a ContractSuccess calls
        // trackCreateContractResult with the result code, true and that result's log map.
        if (tag == PaymentStage.GP_PRODUCT_FETCH) {
            Map<String, String> logMap;
            if (logMapProvider == null || (logMap = logMapProvider.getLogMap()) == null) {
                logMap = MapUtilsKt.emptyMap();
            }
            SuperFanPaymentTracker.trackFetchProductResult(resultCode, true, logMap);
            return;
        }
        if (tag == PaymentStage.BIZ_CREATE_ORDER) {
            Map<String, String> logMap2;
            if (logMapProvider == null || (logMap2 = logMapProvider.getLogMap()) == null) {
                logMap2 = MapUtilsKt.emptyMap();
            }
            SuperFanPaymentTracker.trackCreateContractResult(resultCode, true, logMap2);
            return;
        }
        if (tag == PaymentStage.GP_PAYMENT) {
            Map<String, String> logMap3;
            if (logMapProvider == null || (logMap3 = logMapProvider.getLogMap()) == null) {
                logMap3 = MapUtilsKt.emptyMap();
            }
            SuperFanPaymentTracker.trackIapResult(resultCode, true, logMap3);
            return;
        }
        if (tag == PaymentStage.BIZ_CHECK_ORDER) {
            Map<String, String> logMap4;
            if (logMapProvider == null || (logMap4 = logMapProvider.getLogMap()) == null) {
                logMap4 = MapUtilsKt.emptyMap();
            }
            SuperFanPaymentTracker.trackContractStatusResult(resultCode, true, logMap4);
        }
    }
}
