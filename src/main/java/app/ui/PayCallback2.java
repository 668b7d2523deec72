/*
 * Reports the outcome of a course purchase started by CoursePayTask. Success sends
 * PayloadVariantB, then posts a SimpleLogEvent named after the join source. Failure sends
 * PayloadVariantA, then dispatches an IapPaymentException whose log map carries the request params
 * and three error codes. Both paths copy the task's request params into the event's log map and
 * send nothing when the task has no event sender.
 */
package app.ui;

import java.util.Map;

public final class PayCallback2 implements PayCallbackImpl {
    public final CoursePayTask task;

    public PayCallback2(CoursePayTask coursePayTask) {
        this.task = coursePayTask;
    }

    @Override
    public void onSuccess(SuperFanPurchaseInfo superFanPurchaseInfo) {
        EventSender7 eventSender = this.task.eventSender;
        if (eventSender != null) {
            // The payload is sent before the log event is built.
            EventSender7.send(eventSender, new PayloadVariantB());
        }
        SuperFanPurchaseInfo purchaseInfo = superFanPurchaseInfo;
        // A null joinSourceName gives an event with a null name.
        SimpleLogEvent simpleLogEvent = new SimpleLogEvent(purchaseInfo.joinSourceName);
        CoursePayTask coursePayTask = this.task;
        SimpleLogEvent logEvent = simpleLogEvent;
        Map<String, String> logMap = logEvent.logMap;
        RequestKey2 requestKey;
        TemplateLogParams cparam = coursePayTask.paymentParams;
        if (cparam != null) {
            requestKey = coursePayTask.context;
            // The request params are looked up under the task's context as the key.
            logMap.putAll(cparam.getRequestParams(requestKey));
        } else {
            logMap.putAll(MapUtilsKt.emptyMap());
        }
        EventSender7 eventSender2 = this.task.eventSender;
        if (eventSender2 != null) {
            SimpleLogEvent event = logEvent;
            eventSender2.bus.post(event, false);
        }
    }

    @Override
    public void onError(SuperFanPurchaseInfo superFanPurchaseInfo) {
        EventSender7 eventSender = this.task.eventSender;
        if (eventSender != null) {
            EventSender7.send(eventSender, new PayloadVariantA());
        }
        IapPaymentException iapPaymentException = new IapPaymentException(superFanPurchaseInfo, null);
        Map<String, String> logMap = iapPaymentException.getLogMap();
        CoursePayTask coursePayTask = this.task;
        RequestKey2 requestKey;
        TemplateLogParams cparam = coursePayTask.paymentParams;
        if (cparam != null) {
            requestKey = coursePayTask.context;
            logMap.putAll(cparam.getRequestParams(requestKey));
        } else {
            logMap.putAll(MapUtilsKt.emptyMap());
        }
        // Appending to a StringBuilder turns the error code into its string form for the log map.
        StringBuilder errorCode = new StringBuilder();
        errorCode.append(iapPaymentException.getErrorCode());
        logMap.put("error_code", errorCode.toString());
        StringBuilder detailCode = new StringBuilder();
        detailCode.append(iapPaymentException.getDetailCode());
        logMap.put("detail_error_code", detailCode.toString());
        // getResult must return a non-null result here, or this line throws.
        logMap.put("mapped_error_code", iapPaymentException.getResult().mappedCode);
        EventSender7 eventSender2 = this.task.eventSender;
        if (eventSender2 != null) {
            // Failures are dispatched as errors, unlike the success event, which is posted on the
            // bus.
            eventSender2.dispatch(iapPaymentException);
        }
    }
}
