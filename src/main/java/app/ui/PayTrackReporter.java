/*
 * Turns an ErrorCodeScene and order identifiers into metric calls. buildPayStepMap and
 * buildOrderIds produce insertion-ordered maps that leave out null inputs. Each report method then
 * sends one named metric through SubscriptionMetricsReporter.reportMetrics, keyed by the session's
 * current client key. The error code is sent as a string, and a missing sub code is sent as null.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayTrackReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Returns an empty map, never null, when both arguments are null; a key is added only for a
     * non-null argument.
     */
    public static Map buildPayStepMap(PayMethod payMethod, PayStep payStep) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (payMethod != null) {
            linkedHashMap.put("pay_method", payMethod.getValue());
        }
        if (payStep != null) {
            linkedHashMap.put("pay_step", payStep.getValue());
        }
        return linkedHashMap;
    }

    /**
     * For example, ("A", null, "F") yields {pay_order_id=A, flow_id=F}, in that order.
     */
    public static Map buildOrderIds(String tradeOrderId, String rechargeOrderId, String flowId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (tradeOrderId != null) {
            linkedHashMap.put("pay_order_id", tradeOrderId);
        }
        if (rechargeOrderId != null) {
            linkedHashMap.put("recharge_order_id", rechargeOrderId);
        }
        if (flowId != null) {
            linkedHashMap.put("flow_id", flowId);
        }
        return linkedHashMap;
    }

    /**
     * error must be non-null because its fields are read directly. For a code of 0 and a null sub
     * code, the call sends "0" and null.
     */
    public static void reportPayJsbResult(ErrorCodeScene error, PayMethod payMethod, PayStep payStep, String orderId, String rechargeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildPayStepMap = buildPayStepMap(payMethod, payStep);
        Map mapBuildOrderIds = buildOrderIds(orderId, rechargeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_pay_jsb_result", strValueOf, num != null ? num.toString() : null, mapBuildPayStepMap, mapBuildOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        // the log text is built but not written anywhere
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisPayJsbResult, errorCodeScene:").append(error));
    }

    /**
     * Identical to reportPayJsbResult except that the metric name is "minis_recharge_jsb_result".
     */
    public static void reportRechargeJsbResult(ErrorCodeScene error, PayMethod payMethod, PayStep payStep, String orderId, String rechargeOrderId, String flowId) {
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildPayStepMap = buildPayStepMap(payMethod, payStep);
        Map mapBuildOrderIds = buildOrderIds(orderId, rechargeOrderId, flowId);
        String strValueOf = String.valueOf(error.errorCode);
        Integer num = error.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_recharge_jsb_result", strValueOf, num != null ? num.toString() : null, mapBuildPayStepMap, mapBuildOrderIds, error.errorDetail, error.adPlatform, error.adNetworkType);
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisRechargeJsbResult, errorCodeScene:").append(error));
    }

    /**
     * Always reports the fixed PANEL_SHOW_ERROR scene, and passes null instead of a pay-step map.
     */
    public static void reportBeansPanelShow(String orderId, String rechargeOrderId, String flowId) {
        ErrorCodeScene errorCodeScene = PaymentErrorCodes.PANEL_SHOW_ERROR;
        String currentClientKey = MinisSession.getCurrentClientKey();
        Map mapBuildOrderIds = buildOrderIds(orderId, rechargeOrderId, flowId);
        String strValueOf = String.valueOf(errorCodeScene.errorCode);
        Integer num = errorCodeScene.subErrorCode;
        SubscriptionMetricsReporter.reportMetrics(currentClientKey, "minis_tt_beans_panel_show", strValueOf, num != null ? num.toString() : null, null, mapBuildOrderIds, errorCodeScene.errorDetail, errorCodeScene.adPlatform, errorCodeScene.adNetworkType);
        // The scene's text is appended to a built string, the same way the other report methods
        // do.
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onMinisPaymentBeansPanelShow, errorCodeScene:").append(errorCodeScene));
    }
}
