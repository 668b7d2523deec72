/*
 * Sends checkout guide telemetry and starts a background guide check. The exit report posts a
 * tracked event to the event dispatcher, then sends a payment-process event through the network
 * service, stamped with the page name kept in the shared static field. The guide check runs only
 * when both method names are present.
 */
package app.ui;

import org.json.JSONObject;

public final class CheckoutGuideReporter {
    /**
     * Shared by every call and read at report time as page_name.
     */
    public static String pageName;

    public static void reportInfoCollectExit(boolean z) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            json.put("from", "info_collect");
            json.put("result", z);
            json.put("action_type", "collect_info");
            JsonParams jsonParams = new JsonParams(json);
            EventDispatcher.post(new TrackedEvent(currentTimeMillis, jsonParams, "ec_checkout_guide_exit"));
            PipoNetworkService networkService = PipoServices.getNetworkService();
            JSONObject json2 = new JSONObject();
            json2.put("stage", "pay");
            json2.put("pay_scene", "send_ec_checkout_guide_exit");
            json2.put("page_name", pageName);
            // Sent as the text "true" or "false", while the first event holds the raw boolean.
            json2.put("pay_result", String.valueOf(z));
            json2.put("action_type", "collect_info");
            networkService.onEventV3("rd_pipo_payment_process", json2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void runGuideCheck(String gwPayMethodName, String gsdkMethodName, String url, String pagePayMethodName, String tppaName) {
        if (gwPayMethodName == null) {
            return;
        }
        // gwPayMethodName may be empty but must not be null, while gsdkMethodName must be non-null
        // and non-empty.
        if (gsdkMethodName == null || gsdkMethodName.length() == 0) {
            return;
        }
        // Only the two method names are checked; url, pagePayMethodName and tppaName are passed on
        // as given, into a scope built on the I/O dispatcher.
        CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new GuideCheckTask(gwPayMethodName, gsdkMethodName, url, pagePayMethodName, tppaName, null),
                3);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
