/*
 * Defines the landingpage_js_inject event under ad_wap_stat with one parameter group holding the
 * five AdWapStatParams descriptors, and exposes the result as the static spec.
 */
package app.ui;

public final class LandingPageJsInjectEvent extends EventBase2 {
    public static final EventDefinition2 spec;

    static {
        EventBase2 event = new LandingPageJsInjectEvent();
        EventParam[] groups = new EventParam[1];
        EventParam[] params = new EventParam[5];
        AdWapStatParams.INSTANCE.getClass();
        params[0] = AdWapStatParams.scene;
        params[1] = AdWapStatParams.result;
        params[2] = AdWapStatParams.errorCode;
        params[3] = AdWapStatParams.errorMsg;
        params[4] = AdWapStatParams.restoreFromInterruptReason;
        groups[0] = event.group(params);
        spec = EventBase2.define("ad_wap_stat", "landingpage_js_inject", null, groups);
    }
}
