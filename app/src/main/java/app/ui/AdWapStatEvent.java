/*
 * Builds, once at class load, the event definition for "ad_wap_stat" and
 * "landingpage_api_request". Its single parameter group lists seven AutofillStatKeys fields.
 */
package app.ui;

public final class AdWapStatEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        EventBase2 event1 = new AdWapStatEvent();

        EventParam5[] p = new EventParam5[1];
        EventParam5[] keys = new EventParam5[7];
        AutofillStatKeys.instance.getClass();
        keys[0] = AutofillStatKeys.apiName;
        keys[1] = AutofillStatKeys.scene;
        keys[2] = AutofillStatKeys.result;
        keys[3] = AutofillStatKeys.durationMs;
        keys[4] = AutofillStatKeys.errorCode;
        keys[5] = AutofillStatKeys.errorMsg;
        keys[6] = AutofillStatKeys.restoreReason;
        // A throwaway instance is needed only to call withParams, and its result is the one group
        // passed to define.
        p[0] = event1.withParams(keys);

        event = EventBase2.define("ad_wap_stat", "landingpage_api_request", (String) null, p);
    }
}
