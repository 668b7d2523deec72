/*
 * Defines the landingpage_js_interrupt event in the ad_wap_stat category at class load. Its only
 * grouped parameter holds reason, interrupted_process and scene from LandingPageInterruptParams,
 * built into one parameter in that order.
 */
package app.ui;

public final class LandingPageInterruptEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        LandingPageInterruptEvent definition = new LandingPageInterruptEvent();
        EventParam5[] params = new EventParam5[1];
        EventParam5[] interruptParams = new EventParam5[3];
        NamedTransform param = LandingPageInterruptParams.reason;
        interruptParams[0] = param;
        param = LandingPageInterruptParams.interruptedProcess;
        interruptParams[1] = param;
        param = LandingPageInterruptParams.scene;
        interruptParams[2] = param;
        params[0] = definition.buildParam(interruptParams);
        event = EventBase2.define("ad_wap_stat", "landingpage_js_interrupt", null, params);
    }
}
